/*
 * Opens the agreement web page from the purchase screen and passes the activity's agreementName
 * and projectNo as extras.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

class AgreementClickListener implements View.OnClickListener{
	final CunliPlayActivity activity;

	AgreementClickListener(CunliPlayActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 投资协议
		Intent intent = new Intent(activity, CunliWebPlayActivity.class);
		// Both values are read when the tap happens, so they reflect whatever the activity holds
		// at that moment.
		intent.putExtra("agreementName", activity.agreementName);
		intent.putExtra("projectNo", activity.projectNo);
		activity.startActivity(intent);
	}
}
