/*
 * Runs the one-second countdown for the SMS button. Each run decrements smsCountdown, shows the
 * remaining seconds in gray and re-posts itself via postVoiceDelayed, and resetSmsCountdown runs
 * once the count reaches 1.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;

class CodeCountdownTask implements Runnable {

	final CunliAccessPhoneCodeActivity activity;

	CodeCountdownTask(CunliAccessPhoneCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.smsCountdown > 1) {
			--activity.smsCountdown;
			activity.smsButton.setTextColor(activity.getResources().getColor(R.color.gray_main));
			activity.smsButton.setText(activity.smsCountdown + "秒");
			activity.postVoiceDelayed(this, 1000);
		} else if (activity.smsCountdown == 1) {
			activity.resetSmsCountdown();
		}
	}
}
