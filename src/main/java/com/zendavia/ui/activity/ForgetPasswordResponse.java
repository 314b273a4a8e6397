/*
 * Handles the reply to a password reset. Result "0" shows a success toast and starts a thread that
 * closes the related screens after a second. Other results toast the server tip. Loading stops in
 * every case, even when parsing fails.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.Register;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class ForgetPasswordResponse implements ResponseCallback {

    final CunliForgetPasswordActivity activity;

    ForgetPasswordResponse(CunliForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String responseStr, boolean isSuccess) {
        AppLog.logVerbose("response====" + responseStr);
        Register register = JsonUtils.fromJson2(responseStr, Register.class);
        if (register != null) {
            if (register.getResult().equals("0")) {
                AppLog.showShortToast(activity, "支付密码修改成功");
                new PasswordChangedRedirectThread(this).start();

            } else {
                AppLog.showShortToast(activity, register.getTip());
            }
        }
        activity.stoploading();
    }
}
