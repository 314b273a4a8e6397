/*
 * Handles the registration reply. On result "0" it forwards the phone number, confirmed password,
 * inviter mobile, nickname and type 1 to CunliAccessPhoneCodeActivity, then finishes the
 * registration screen. Other results show the server's tip.
 */
package com.zendavia.ui.activity;

import android.content.Intent;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.Register;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class RegisterCallback implements ResponseCallback {
	final CunliRegistAcitvity activity;

	RegisterCallback(CunliRegistAcitvity activity) {
		this.activity = activity;

	}

	public void callback(String response, boolean success) {
		AppLog.logVerbose("response====" + response);
		Register result = JsonUtils.fromJson2(response, Register.class);
		if (result != null) {
			if (result.getResult().equals("0")) {
				Intent it = new Intent(activity, CunliAccessPhoneCodeActivity.class);
				it.putExtra("name", activity.phoneNumber);
				it.putExtra("password", activity.confirmPassword);
				it.putExtra("inviter", activity.mobileNo);
				it.putExtra("nickName", activity.nickname);
				it.putExtra("type", 1);
				activity.startActivity(it);
				activity.finishActivity();

			} else {
				AppLog.showShortToast(activity, result.getTip());
			}
		}
		// Runs whatever the result, including an unparseable reply, so the loading indicator never
		// stays up after a response.
		activity.stoploading();
	}
}
