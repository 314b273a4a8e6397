/*
 * Same flow for MentionNowAcitvity: result "0" stores the reply's verify code in
 * activity.sentCode, any other result shows getTip as a toast, and a reply that cannot be parsed
 * does nothing. The boolean argument is ignored.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.ResetPassword;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class WithdrawCodeCallback2 implements ResponseCallback {

    final MentionNowAcitvity activity;

    WithdrawCodeCallback2(MentionNowAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String response, boolean isSuccessful) {
        AppLog.logVerbose("response====" + response);
        ResetPassword code = JsonUtils.fromJson2(response, ResetPassword.class);
        if (code != null) {
            if (code.getResult().equals("0")) {
                // A later successful reply replaces the stored code.
                activity.sentCode = code.getVerifyCode();
            } else {
                AppLog.showShortToast(activity, code.getTip());
            }
        }
    }
}
