/*
 * Delayed task that wipes the drawn gesture from the lock-login pattern view.
 */
package com.zendavia.ui.activity;

class LockLoginClearRunnable implements Runnable {
	final CunliLockLoginActivity activity;

	LockLoginClearRunnable(CunliLockLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.patternView.clearPattern();
    }
}
