/*
 * Runnable that clears the drawn pattern from the activity's pattern view when it runs.
 */
package com.zendavia.ui.activity;

class LockLoginRunnable implements Runnable {
	final CunliSetLockLoginActivity activity;
	LockLoginRunnable(CunliSetLockLoginActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.patternView.clearPattern();
	}
}
