/*
 * Handles the response to a voice code request on the phone screen, in the same way
 * ResetPasswordCallback3 does for SMS. On result "0" it starts the voice button countdown and
 * stores the returned code in sentCode. That replaces any code from an earlier SMS request, so
 * NextStepClickListener compares against the latest one. Any other result shows the tip through
 * the static instance.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.ResetPassword;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

// 语音验证回调
class VerifyCodeCallback implements ResponseCallback {
        final CunliPhoneNumActivity activity;

        VerifyCodeCallback(CunliPhoneNumActivity activity){
                this.activity = activity;
        }

        @Override
        public void callback(String response, boolean status) {
                AppLog.logVerbose("response" + "====" + response);
                ResetPassword resetPassword = JsonUtils.fromJson2(response, ResetPassword.class);
                if (resetPassword != null) {
                        if (resetPassword.getResult().equals("0")) {
                                activity.startVoiceCountdown();
                                activity.sentCode = resetPassword.getVerifyCode();
                        } else {
                                AppLog.showShortToast(CunliPhoneNumActivity.instance, resetPassword.getTip());
                        }
                }
                // This runs even when the response does not parse, so the loading indicator always
                // ends.
                activity.stoploading();
        }

}
