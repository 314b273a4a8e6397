/*
 * Processes the reset-password verification response. A "0" result stores the returned verify code
 * on the phone-code activity, and any other result shows the server's tip as a toast.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.ResetPassword;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class ResetPasswordVerifyCallback implements ResponseCallback{

	final CunliAccessPhoneCodeActivity activity;

	ResetPasswordVerifyCallback(CunliAccessPhoneCodeActivity activity){
		this.activity = activity;
	}

	@Override
	public void callback(String response, boolean b) {
		AppLog.logVerbose("response====" + response);
		ResetPassword tt = JsonUtils.fromJson2(response,
				ResetPassword.class);
		if (tt != null) {
			if (tt.getResult().equals("0")){
				activity.verifyCode = tt.getVerifyCode();
			} else {
				AppLog.showShortToast(activity, tt.getTip());
			}
		}
		// This runs after every response, whether or not parsing succeeded, so the loading
		// indicator is stopped in each case.
		activity.stoploading();
	}

}
