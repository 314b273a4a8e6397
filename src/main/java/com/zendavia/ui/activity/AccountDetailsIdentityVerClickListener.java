/*
 * Starts CunliIdentityVerActivity on click. The Intent is first stored in the details activity's
 * intent field and then launched from there.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

class AccountDetailsIdentityVerClickListener implements View.OnClickListener{

	final CunliAccountDetailsActivity activity;

	AccountDetailsIdentityVerClickListener(CunliAccountDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.intent = new Intent(activity, CunliIdentityVerActivity.class);
		activity.startActivity(activity.intent);

	}
}
