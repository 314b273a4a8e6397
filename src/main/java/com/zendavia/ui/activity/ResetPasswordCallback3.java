/*
 * Handles the response to an SMS code request on the phone screen. On result "0" it starts the SMS
 * button countdown and keeps the returned verify code in sentCode, for NextStepClickListener to
 * compare against. Otherwise it shows the tip. stoploading runs in every case.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.ResetPassword;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

// 短信回调
class ResetPasswordCallback3 implements ResponseCallback{
	final CunliPhoneNumActivity activity;

	ResetPasswordCallback3(CunliPhoneNumActivity activity){
		this.activity = activity;
	}

	@Override
	public void callback(String response, boolean status) {
		AppLog.logVerbose("response" + "====" + response);
		ResetPassword resetPassword = JsonUtils.fromJson2(response, ResetPassword.class);
		if (resetPassword != null) {
			if (resetPassword.getResult().equals("0")) {
				activity.startSmsCountdown();
                                activity.sentCode = resetPassword.getVerifyCode();
			} else {
				AppLog.showShortToast(activity, resetPassword.getTip());
			}
		}
		activity.stoploading();
	}

}
