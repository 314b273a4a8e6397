/*
 * Handles the phone verification response for password reset. Result "0" stores the server's
 * verify code in the activity's verifyCode, any other result shows the tip, and a null parse
 * changes nothing.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.ResetPassword;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class ResetPasswordCallback implements ResponseCallback {
	final AccessPhoneCodeActivity activity;
	ResetPasswordCallback(AccessPhoneCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String response, boolean ifDecryted) {
		AppLog.logVerbose("response====" + response);
		ResetPassword resetPassword = JsonUtils.fromJson2(response, ResetPassword.class);
		if (null != resetPassword) {
			if (resetPassword.getResult().equals("0")) {
				activity.verifyCode = resetPassword.getVerifyCode();
			} else {
				AppLog.showShortToast(activity, resetPassword.getTip());
			}
		}
	}
}
