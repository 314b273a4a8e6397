/*
 * Starts the voice-code countdown and then asks CunliMentionNowAcitvity to request a voice code,
 * in the same order as MentionRefreshClickListener uses for SMS.
 */
package com.zendavia.ui.activity;

import android.view.View;

class MentionResetClickListener implements View.OnClickListener{

	private final CunliMentionNowAcitvity activity;
	
	MentionResetClickListener(CunliMentionNowAcitvity acitvity){
		this.activity = acitvity;
	}
	
	@Override
	public void onClick(View v) {

		this.activity.startVoiceCountdown();

		this.activity.requestVoiceCode();

	}

}
