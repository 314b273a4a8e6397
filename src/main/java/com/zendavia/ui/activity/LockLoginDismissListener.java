/*
 * When the dialog is dismissed, resets the lock-login window's alpha to 1f so the window is drawn
 * fully opaque again.
 */
package com.zendavia.ui.activity;

import android.content.DialogInterface;
import android.view.WindowManager;

class LockLoginDismissListener implements DialogInterface.OnDismissListener {
	final CunliLockLoginActivity activity;

	LockLoginDismissListener(CunliLockLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		WindowManager.LayoutParams lp = CunliLockLoginActivity.loginActivity
				.getWindow().getAttributes();
		lp.alpha = 1f;
		CunliLockLoginActivity.loginActivity.getWindow().setAttributes(lp);
	}
}
