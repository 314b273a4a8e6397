/*
 * Opens CunliWarningActivity with the extra "warning" set to "commission".
 * MentionWarningClickListener opens the same activity with the value "warning" instead.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

class CommissionWarningClickListener implements View.OnClickListener{

	private final CunliMyCommissionActivity activity;
	
	CommissionWarningClickListener(CunliMyCommissionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

		Intent intent = new Intent(this.activity,CunliWarningActivity.class);
		intent.putExtra("warning", "commission");
		this.activity.startActivity(intent);

	}

}
