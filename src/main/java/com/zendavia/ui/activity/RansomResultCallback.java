/*
 * Handles the server's reply to a redemption request on CunliTtyRansom. Toasts for success or for
 * the server's tip go through the static currentActivity.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.TtyItem;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class RansomResultCallback implements ResponseCallback {

    final CunliTtyRansom activity;

    RansomResultCallback(CunliTtyRansom activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String response, boolean isSuccessful) {
        AppLog.logVerbose("response====" + response);
        TtyItem tty = JsonUtils.fromJson2(response, TtyItem.class);
        if (tty != null) {
            // Result 0 shows "赎回成功" and closes the screen through the static clearLoginAndFinish.
            if (tty.getResult() == 0) {
                AppLog.showShortToast(CunliTtyRansom.currentActivity, "赎回成功");
                CunliTtyRansom.clearLoginAndFinish();
            } else {
                AppLog.showShortToast(CunliTtyRansom.currentActivity, tty.getTip());
            }
        }
        // Runs after every reply, whether it parsed or not, so the loading indicator is always
        // stopped.
        activity.stoploading();
    }
}
