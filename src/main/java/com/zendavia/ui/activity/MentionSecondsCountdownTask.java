/*
 * Runs one tick of the voice-code countdown, the counterpart of MentionCountdownTask for
 * voiceCountdown and voiceCodeText, and reposts itself every second.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;

class MentionSecondsCountdownTask implements Runnable{

	private final CunliMentionNowAcitvity activity;
	
	MentionSecondsCountdownTask(CunliMentionNowAcitvity acitvity){
		this.activity = acitvity;
	}
	
	
	@Override
	public void run() {
		// Starting from 2, the first run shows 1 and reposts, and the second sees 1 and calls
		// resetVoiceCountdown. At 0 or below nothing happens and the chain stops.
		if (this.activity.voiceCountdown > 1) {

			this.activity.voiceCountdown -= 1;
			this.activity.voiceCodeText.setTextColor(this.activity.getResources().getColor(R.color.app_green));
			this.activity.voiceCodeText
					.setText(new StringBuilder(String.valueOf(this.activity.voiceCountdown)).append("秒")
							.toString());
			// 递归添加一个新任务
			this.activity.postVoiceDelayed(this, 1000L);

		} else if (this.activity.voiceCountdown == 1) {
			// 最后一次，重置
			this.activity.resetVoiceCountdown();
		}

	}

}
