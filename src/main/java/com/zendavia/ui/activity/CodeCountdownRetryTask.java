/*
 * Ticks the voice-code countdown once per second. The task re-posts itself through postSmsDelayed
 * until the count reaches 1, and then calls resetVoiceCountdown.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;

class CodeCountdownRetryTask implements Runnable {

	final CunliAccessPhoneCodeActivity activity;

	CodeCountdownRetryTask(CunliAccessPhoneCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Example: from 3 the button shows 2 seconds, then 1, and the next run resets it. A count
		// of 0 or less matches neither branch, so the loop stops without a reset.
		if (activity.voiceCountdown > 1) {
			activity.voiceCountdown--;
			activity.voiceButton.setTextColor(activity.getResources().getColor(R.color.gray_main));
			activity.voiceButton.setText(activity.voiceCountdown + "秒");
			activity.postSmsDelayed(this, 1000);
		} else if (activity.voiceCountdown == 1) {
			activity.resetVoiceCountdown();
		}
	}
}
