/*
 * When the lock-login dialog is dismissed, restores the activity window's alpha to 1.0, making it
 * fully opaque again.
 */
package com.zendavia.ui.activity;

import android.content.DialogInterface;
import android.view.WindowManager;

class DialogDismissListener implements android.content.DialogInterface.OnDismissListener {

	public void onDismiss(DialogInterface dialogInterface) {
		// Reads the window from the static activityInstance rather than the activity field, so it
		// acts on whichever instance was last stored there.
		android.view.WindowManager.LayoutParams attributes = CunliSetLockLoginActivity.activityInstance
				.getWindow().getAttributes();
		attributes.alpha = 1.0F;
		CunliSetLockLoginActivity.activityInstance.getWindow().setAttributes(attributes);
	}

	final CunliSetLockLoginActivity activity;

	DialogDismissListener(CunliSetLockLoginActivity activity) {
		super();
		this.activity = activity;
	}
}
