/*
 * Handles the button on the automatic-bid intro screen. It stores a SettingsStore string entry
 * keyed "AutomaticBidIntroActivity" and then opens the settings screen with a custom slide
 * transition.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zendavia.R;
import com.zendavia.utils.SettingsStore;

class AutomaticBidIntroClickListener implements View.OnClickListener {
		final AutomaticBidIntroActivity activity;

	    AutomaticBidIntroClickListener(AutomaticBidIntroActivity activity) {
	        this.activity = activity;
	    }

		@Override
		public void onClick(View v) {
			SettingsStore prefs = SettingsStore.getInstance(activity);
			prefs.setString("AutomaticBidIntroActivity", "AutomaticBidIntroActivity");
			
	        Intent intent = new Intent(activity, SetAutomaticBidActivity.class);
	        activity.startActivity(intent);
	        // overridePendingTransition only takes effect when it is called right after
	        // startActivity, which is why it follows it here.
	        activity.overridePendingTransition(R.anim.open_up_enter, R.anim.close_up_exit);
		}

	}
