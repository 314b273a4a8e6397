/*
 * One tick of the SMS button countdown, which re-posts itself every 1000 ms through
 * postSmsDelayed. Starting from 5, the button shows 4 down to 1, and the run that finds 1 calls
 * resetSmsButton. At 0 or below the run does nothing.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;

class PrimaryCountdownTask implements Runnable{	// 再次获取短信的倒计时

	final CunliPhoneNumActivity activity;

	PrimaryCountdownTask(CunliPhoneNumActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.smsCountdown > 1) {
			activity.smsCountdown--;
			activity.smsButton.setTextColor(activity.getResources().getColor(R.color.white_text));
			activity.smsButton.setText(activity.smsCountdown + "秒");
			activity.postSmsDelayed(this, 1000);
		} else if (activity.smsCountdown == 1) {
			activity.resetSmsButton();
		}
	}

}
