/*
 * Waits one second off the calling thread, then closes PhoneNumActivity and any live
 * AccessPhoneCodeActivity. It also stores the account fragment label under "curFragment" and
 * finishes SetPasswordActivity.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;
import com.zendavia.utils.SettingsStore;

class SetPasswordFinishThread extends Thread{
	final SetPasswordCallback2 callback;
	SetPasswordFinishThread(SetPasswordCallback2 callback){
		this.callback = callback;
	}
	@Override
	public void run() {
		try {
			Thread.sleep(1000);
			PhoneNumActivity.closeActivity();
			AccessPhoneCodeActivity.finishIfAlive();				
			SettingsStore.getInstance(callback.activity).setString("curFragment", callback.activity.getString(R.string.account_fragment_label));
			callback.activity.finish();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
