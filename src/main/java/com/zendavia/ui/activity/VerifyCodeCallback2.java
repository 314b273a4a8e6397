/*
 * Handles the server's reply to a request for a password-reset verification code. On a result of
 * "0" it opens the phone-code screen with the returned code, the phone number and type 2.
 */
package com.zendavia.ui.activity;

import android.content.Intent;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.ResetPassword;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class VerifyCodeCallback2 implements ResponseCallback {
		final PhoneNumActivity activity;
		private final String phone;

        VerifyCodeCallback2(PhoneNumActivity activity, String phone) {
            this.activity = activity;
            
            // The phone number is captured when the request is made, so the next screen gets the
            // number the code was sent to, even if the input has changed since.
            this.phone = phone;
        }

        @Override
        public void callback(String response, boolean result) {
            AppLog.logVerbose("response====" + response);
            ResetPassword resetPassword = JsonUtils.fromJson2(response, ResetPassword.class);

            if (resetPassword != null) {
                // The result is compared as a string. Any other value shows the server's tip, and
                // a reply that cannot be parsed is ignored without a message.
                if (resetPassword.getResult().equals("0")) {
                    String verifyCode = resetPassword.getVerifyCode();

                    Intent intent = new Intent(activity, AccessPhoneCodeActivity.class);
                    intent.putExtra("verifyCode", verifyCode);
                    intent.putExtra("name", phone);
                    // Type 2 marks this reset flow on AccessPhoneCodeActivity, while registration
                    // sends type 1.
                    intent.putExtra("type", 2);

                    activity.startActivity(intent);
                } else {
                    AppLog.showShortToast(activity, resetPassword.getTip());
                }
            }
        }
    }
