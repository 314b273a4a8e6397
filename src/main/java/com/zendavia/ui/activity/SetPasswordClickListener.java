/*
 * Click handler that calls submitReset on the set-password activity passed to its constructor.
 */
package com.zendavia.ui.activity;

import android.view.View;

class SetPasswordClickListener implements android.view.View.OnClickListener {

	public void onClick(View view) {

		activity.submitReset();
	}

	final CunliSetPasswordActivity activity;

	SetPasswordClickListener(CunliSetPasswordActivity activity) {
		super();
		this.activity = activity;
	}
}
