/*
 * Starts the SMS countdown on CunliMentionNowAcitvity and then asks it to request a new SMS code.
 * MentionResetClickListener does the same for voice codes.
 */
package com.zendavia.ui.activity;

import android.view.View;

class MentionRefreshClickListener implements View.OnClickListener{

	private final CunliMentionNowAcitvity activity;
	
	MentionRefreshClickListener(CunliMentionNowAcitvity acitvity){
		this.activity = acitvity;
	}
	
	@Override
	public void onClick(View v) {

			this.activity.startSmsCountdown();

			this.activity.requestSmsCode();

	}

}
