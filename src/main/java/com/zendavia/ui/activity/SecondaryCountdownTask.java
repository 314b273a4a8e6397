/*
 * Voice-code counterpart of the SMS countdown. While voiceCountdown is above 1, each run
 * decrements it, shows the seconds and re-posts itself after 1000 ms through postVoiceDelayed. The
 * run that finds 1 calls resetVoiceButton.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;

class SecondaryCountdownTask implements Runnable{	// 倒计时

	final CunliPhoneNumActivity activity;

	SecondaryCountdownTask(CunliPhoneNumActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.voiceCountdown > 1) {
			activity.voiceCountdown--;
			activity.voiceButton.setTextColor(activity.getResources().getColor(R.color.white_text));
			activity.voiceButton.setText(activity.voiceCountdown + "秒");
			activity.postVoiceDelayed(this, 1000);
		} else if (activity.voiceCountdown == 1) {
			activity.resetVoiceButton();
		}
	}

}
