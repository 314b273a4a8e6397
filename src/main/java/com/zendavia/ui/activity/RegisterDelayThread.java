/*
 * Started by AccessPhoneCodeCallback after a successful code check. On its own thread it waits one
 * second, closes RegisteredAcitvity, stores the radio_more string as "curFragment" and finishes
 * the callback's activity.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;
import com.zendavia.utils.SettingsStore;

class RegisterDelayThread extends Thread{
	
	private final AccessPhoneCodeCallback callback;
	
	RegisterDelayThread(AccessPhoneCodeCallback callback){
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000);
			// 关闭注册页面
			RegisteredAcitvity
					.closeActivity();
			SettingsStore store = SettingsStore.getInstance(this.callback.activity);
			store.setString("curFragment", this.callback.activity
					.getString(R.string.radio_more));
			this.callback.activity.finish();

		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
