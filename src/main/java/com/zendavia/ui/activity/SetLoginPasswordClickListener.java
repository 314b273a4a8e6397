/*
 * Click handler that calls submitPasswordChange on the set-login-password activity it was built
 * with.
 */
package com.zendavia.ui.activity;

import android.view.View;

class SetLoginPasswordClickListener implements android.view.View.OnClickListener {

	public void onClick(View view) {

		activity.submitPasswordChange();
	}

	final CunliSetLoginPasswordActivity activity;

	SetLoginPasswordClickListener(CunliSetLoginPasswordActivity activity) {
		super();
		this.activity = activity;
	}
}
