/*
 * Worker thread started after a pay-password change succeeds. After one second it closes the
 * phone-number and verification-code screens and records the login page as curFragment. It then
 * finishes the set-pay-password screen; an interrupt skips all of this.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;
import com.zendavia.utils.SettingsStore;

 class PayPasswordSuccessThread extends Thread {

	@Override
	public void run() {
		try {
			sleep(1000);
			PhoneNumActivity.closeActivity();
			AccessPhoneCodeActivity.finishIfAlive();
			SettingsStore.getInstance(callback.activity).setString("curFragment",
					callback.activity.getString(R.string.page_login));
			CunliSetPayPasswordActivity.clearLoginAndFinish();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	 PayPasswordSuccessThread(SetPayPasswordCallback setPayPasswordCallback) {
		super();
		callback = setPayPasswordCallback;
	}

	final SetPayPasswordCallback callback;
	
}
