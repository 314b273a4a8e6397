/*
 * Worker thread started after a password reset succeeds. After one second it closes the
 * phone-number, verification-code and set-password screens and records the login page as
 * curFragment. An interrupt during the wait skips all of that work.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;
import com.zendavia.utils.SettingsStore;

 class PasswordSuccessThread extends Thread {

	@Override
	public void run() {
		try {
			// This sleep blocks only this worker thread, not the thread that started it.
			sleep(1000);
			CunliPhoneNumActivity.finishInstance();
			CunliAccessPhoneCodeActivity.finishActivity();
			CunliSetPasswordActivity.logoutAndFinish();
			SettingsStore.getInstance(callback.activity).setString("curFragment",callback.activity.getString(R.string.page_login));
			CunliSetPasswordActivity.logoutAndFinish();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	 PasswordSuccessThread(SetPasswordCallback setPasswordCallback) {
		super();
		callback = setPasswordCallback;
	}

	final SetPasswordCallback callback;
	
}
