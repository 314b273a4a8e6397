/*
 * Opens CunliWarningActivity with the extra "warning" set to "warning", using the static
 * currentActivity as context. CommissionWarningClickListener opens the same screen with
 * "commission".
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

class MentionWarningClickListener implements View.OnClickListener{

	private final CunliMentionNowAcitvity activity;
	
	MentionWarningClickListener(CunliMentionNowAcitvity acitvity){
		this.activity = acitvity;
	}
	
	@Override
	public void onClick(View v) {

		Intent intent = new Intent(CunliMentionNowAcitvity.currentActivity,CunliWarningActivity.class);
		intent.putExtra("warning", "warning");
		this.activity.startActivity(intent);
	}

}
