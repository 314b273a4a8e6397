/*
 * Decides where the splash screen leads. On first launch it clears is_first, turns notifications
 * on by default and opens the guide. Later launches set lockLOGIN to true and open the main
 * activity. The splash activity finishes either way.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zendavia.MainActivity;
import com.zendavia.utils.SettingsStore;

class SplashHandler extends Handler {

	public void handleMessage(Message message) {

		if (activity.preferences.getBoolean("is_first", true)) {
			// commit writes synchronously, so is_first is already false when the guide starts, and
			// the next launch takes the other branch.
			activity.preferences.edit().putBoolean("is_first", false).commit();

			SettingsStore.getInstance(activity).setBoolean("isShowNotifi",
					true);

			Intent intent = new Intent(activity, CunliGuideActivity.class);
			activity.startActivity(intent);
		} else {
			SettingsStore.getInstance(activity).setBoolean("lockLOGIN",
					true);

			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
		}

		activity.finish();

	}
	
	final CunliSplashActivity activity;  
	
	SplashHandler(CunliSplashActivity activity) {
		super();
		this.activity = activity;
	}
}
