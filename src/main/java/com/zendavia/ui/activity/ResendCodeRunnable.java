/*
 * Locks the pattern view by clearing and disabling it. It then starts a ResendCountdownTimer of
 * 30001 ms with one-second ticks, which enables the view again.
 */
package com.zendavia.ui.activity;

class ResendCodeRunnable implements Runnable {

	ResendCodeRunnable(CunliSetLockLoginActivity activity) {
		this.activity = activity;
	}

	public void run() {

		activity.patternView.clearPattern();
		activity.patternView.setEnabled(false);
		(new ResendCountdownTimer(this, 30001L, 1000L)).start();
	}

	final CunliSetLockLoginActivity activity;
}
