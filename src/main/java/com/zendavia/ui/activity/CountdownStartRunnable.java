/*
 * Starts a cool-down on the pattern lock. It clears and disables the view, then starts a 30001 ms
 * timer that ticks every second.
 */
package com.zendavia.ui.activity;

class CountdownStartRunnable implements Runnable {

    final LockSetupActivity activity;

    CountdownStartRunnable(LockSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.patternView.clearPattern();
        this.activity.patternView.setEnabled(false);
        // The timer receives this runnable so it can reach the activity. Its onFinish re-enables
        // the view.
        new PatternCountDownTimer(this, 30001, 1000).start();
    }
}
