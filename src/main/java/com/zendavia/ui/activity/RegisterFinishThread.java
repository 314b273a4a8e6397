/*
 * Background thread that waits one second and then closes RegisteredAcitvity. It stores the
 * account fragment label under "curFragment" and finishes the phone-code activity.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;
import com.zendavia.utils.SettingsStore;

class RegisterFinishThread extends Thread{
	final RegisterCallback3 callback;
	RegisterFinishThread(RegisterCallback3 callback){
		this.callback = callback;
	}
	@Override
	public void run() {

		try {
			Thread.sleep(1000);
			RegisteredAcitvity.closeActivity();			
			SettingsStore.getInstance(callback.activity).setString("curFragment", callback.activity.getString(R.string.account_fragment_label));
			callback.activity.finish();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	
	}
}
