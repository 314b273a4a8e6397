/*
 * Cancels the withdrawal dialog and removes any pending SMS and voice countdown tasks from their
 * handlers. Because each task reposts itself, removing the pending post ends its countdown.
 */
package com.zendavia.ui.activity;

import android.view.View;

class MentionCancelClickListener implements View.OnClickListener{

	private final CunliMentionNowAcitvity activity;
	
	
	MentionCancelClickListener(CunliMentionNowAcitvity acitvity){
		this.activity = acitvity;
	}
	
	@Override
	public void onClick(View v) {

			this.activity.dialog.cancel();

			this.activity.smsHandler.removeCallbacks(this.activity.smsCountdownTask);
			this.activity.voiceHandler.removeCallbacks(this.activity.voiceCountdownTask);

		}

}
