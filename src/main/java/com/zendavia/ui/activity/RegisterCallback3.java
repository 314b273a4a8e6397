/*
 * Handles the registration response. On result "0" it shows the tip and opens the success screen
 * with the nickname and verify code. It then closes the phone-code activity and starts
 * RegisterFinishThread, which tears down the remaining screens a second later. Any other result
 * only shows the tip, and a null parse does nothing.
 */
package com.zendavia.ui.activity;

import android.content.Intent;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class RegisterCallback3 implements ResponseCallback{
	final CunliAccessPhoneCodeActivity activity;
	RegisterCallback3(CunliAccessPhoneCodeActivity activity){
		this.activity = activity;
	}
	@Override
	public void callback(String response, boolean b) {
		AppLog.logVerbose("response====" + response);
		User tt = JsonUtils.fromJson2(response, User.class);
		if (tt != null) {
			if (tt.getResult().equals("0")) {
				AppLog.showShortToast(activity, tt.getTip());
				Intent i4 = new Intent(activity, CunliRegistSucessAcitvity.class);
				// Both extras are read from the activity's fields when the response arrives, so
				// those fields must already be set.
				i4.putExtra("nickName", activity.nickName);
				i4.putExtra("verifyCode", activity.verifyCode);
				activity.startActivity(i4);
				CunliAccessPhoneCodeActivity.finishActivity();
				new RegisterFinishThread(this).start();
			} else {
				AppLog.showShortToast(activity, tt.getTip());
			}
		}
	}

}
