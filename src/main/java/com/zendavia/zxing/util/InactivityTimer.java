/*
 * Keeps one pending finish task on a Handler and reschedules it on each activity, so the activity
 * closes only after a full quiet period.
 */
package com.zendavia.zxing.util;

import android.app.Activity;
import android.os.Handler;

/**
 * Finishes the activity after five minutes without a scan. onActivity starts the count again;
 * the count stops while the activity is paused.
 */
public final class InactivityTimer {

    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    /**
     * Bound to the looper of the thread that constructs the timer.
     */
    private final Handler handler = new Handler();
    private final Runnable finishTask;

    public InactivityTimer(final Activity activity) {
        finishTask = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
    }

    public void onActivity() {
        // Removing first keeps at most one finish pending, so each call pushes the deadline a full
        // five minutes out.
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void onPause() {
        // A paused activity is never finished by the timer; onResume starts a fresh five minutes.
        handler.removeCallbacks(finishTask);
    }

    public void onResume() {
        onActivity();
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
