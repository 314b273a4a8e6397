/*
 * Opens CunliFrogetPayPassActivity from the withdrawal screen. The intent is built on the static
 * CunliMentionNowAcitvity.currentActivity but started from the held activity.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

class ForgetPayPassClickListener implements View.OnClickListener{

	private final CunliMentionNowAcitvity activity;
	
	ForgetPayPassClickListener(CunliMentionNowAcitvity acitvity){
		this.activity = acitvity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(CunliMentionNowAcitvity.currentActivity, CunliFrogetPayPassActivity.class);
		activity.startActivity(intent);

	}

}
