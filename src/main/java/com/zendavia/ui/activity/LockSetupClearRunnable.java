/*
 * Delayed task that wipes the drawn gesture from the lock-setup pattern view.
 */
package com.zendavia.ui.activity;

class LockSetupClearRunnable implements Runnable {
	final CunliLockSetupActivity activity;

	LockSetupClearRunnable(CunliLockSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.patternView.clearPattern();
    }
}
