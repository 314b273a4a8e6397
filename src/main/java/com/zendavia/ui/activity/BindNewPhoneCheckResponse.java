/*
 * Handles the server reply to binding a new phone number. On result 0 it stores the new number as
 * the login phone, resets the stored MAKEMONEY value to 0, shows a toast, and clears login state
 * before finishing. On any other result it shows the server's tip.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.CheckBindTele;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;
import com.zendavia.utils.SettingsStore;

class BindNewPhoneCheckResponse implements ResponseCallback {

    final CunliBindNewPhoneActivity activity;

    BindNewPhoneCheckResponse(CunliBindNewPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String responseStr, boolean isSuccess) {
        AppLog.logVerbose("response====" + responseStr);
        CheckBindTele checkBindTele = JsonUtils.fromJson2(responseStr, CheckBindTele.class);
        if (checkBindTele != null) {
            if (checkBindTele.getResult() == 0) {

                // 绑定手机号成功
                SettingsStore.getInstance(CunliBindNewPhoneActivity.activity).setString("LoginPhoneNum", activity.newMobileNo);
                SettingsStore.getInstance(CunliBindNewPhoneActivity.activity).setInt("MAKEMONEY", 0);

                AppLog.showShortToast(CunliBindNewPhoneActivity.activity, "绑定新手机成功");
                CunliBindNewPhoneActivity.clearLoginAndFinish();
            } else {
                AppLog.showShortToast(activity, checkBindTele.getTip());
            }
        }
        // Runs on every path, including a reply that fails to parse, so loading is stopped after
        // success, a server error or a bad reply.
        activity.stoploading();
    }
}
