/*
 * Runs one tick of the SMS-code countdown on CunliMentionNowAcitvity and reposts itself every
 * second until the count reaches 1.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;

class MentionCountdownTask implements Runnable{

	private final CunliMentionNowAcitvity activity;
	
	MentionCountdownTask(CunliMentionNowAcitvity acitvity){
		this.activity = acitvity;
	}
	
	
	@Override
	public void run() {

		// Starting from 3, the first run shows 2 and the second shows 1, each in green; the third
		// run sees 1 and resets. A count of 0 or below does nothing and ends the chain.
		if (this.activity.smsCountdown > 1) {

			this.activity.smsCountdown -= 1;
			this.activity.smsCodeText.setTextColor(this.activity.getResources().getColor(R.color.app_green));
			this.activity.smsCodeText.setText(new StringBuilder(String.valueOf(this.activity.smsCountdown)).append("秒").toString());
			// 递归添加一个新任务
			this.activity.postSmsDelayed(this, 1000L);

		} else if (this.activity.smsCountdown == 1) {
			// 最后一次，重置
			this.activity.resetSmsCountdown();
		}

	}

}
