/*
 * Stores the verification code returned for the change-bind-phone screen when the reply's result
 * is "0". Otherwise it toasts the server tip through the activity's static reference. It starts no
 * countdown and leaves the loading state alone.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.ResetPassword;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class ChangeBindPhoneCodeErrorResponse implements ResponseCallback {

    final CunliChangeBindPhoneActivity activity;

    ChangeBindPhoneCodeErrorResponse(CunliChangeBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String responseStr, boolean isSuccess) {
        AppLog.logVerbose("response====" + responseStr);
        ResetPassword resetPassword = JsonUtils.fromJson2(responseStr, ResetPassword.class);
        // Null from the parser means the reply is dropped without any feedback.
        if (resetPassword != null) {
            if (resetPassword.getResult().equals("0")) {

                // 请求验证码成功
                activity.expectedCode = resetPassword.getVerifyCode();
            } else {
                AppLog.showShortToast(CunliChangeBindPhoneActivity.activity, resetPassword.getTip());
            }
        }
    }
}
