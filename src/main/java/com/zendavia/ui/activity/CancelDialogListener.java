/*
 * Click handler that cancels the lock-login activity's dialog, so any cancel listener set on that
 * dialog runs as well.
 */
package com.zendavia.ui.activity;

import android.view.View;

class CancelDialogListener implements android.view.View.OnClickListener {

	public void onClick(View view) {
		activity.dialog.cancel();
	}

	final CunliSetLockLoginActivity activity;

	CancelDialogListener(CunliSetLockLoginActivity activity) {
		super();
		this.activity = activity;
	}
}
