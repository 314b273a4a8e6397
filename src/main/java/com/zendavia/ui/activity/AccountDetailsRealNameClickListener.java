/*
 * Starts CunliRealNameApproveActivity on click. The Intent is first stored in the details
 * activity's intent field and then launched from there.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

class AccountDetailsRealNameClickListener implements View.OnClickListener{

	final CunliAccountDetailsActivity activity;

	AccountDetailsRealNameClickListener(CunliAccountDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.intent = new Intent(activity, CunliRealNameApproveActivity.class);
		activity.startActivity(activity.intent);

	}
}
