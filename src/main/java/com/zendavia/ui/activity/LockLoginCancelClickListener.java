/*
 * Cancel button of the lock-login confirm dialog; it only cancels the dialog and ignores any
 * entered text.
 */
package com.zendavia.ui.activity;

import android.view.View;

class LockLoginCancelClickListener implements View.OnClickListener {
	final CunliLockLoginActivity activity;

	LockLoginCancelClickListener(CunliLockLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDialog.cancel();
	}
}
