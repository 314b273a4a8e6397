/*
 * Clears the lock pattern view. LockPatternListener posts it 800 ms after a too-short pattern and
 * removes it when a new drawing starts.
 */
package com.zendavia.ui.activity;

class ClearPatternRunnable implements Runnable {

    final LockSetupActivity activity;

    ClearPatternRunnable(LockSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.patternView.clearPattern();
    }
}
