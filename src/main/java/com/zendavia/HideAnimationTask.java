/*
 * Runnable that the reward animation posts with a delay; when it runs, it hides the caption, both
 * overlay layouts and the frame animation view together.
 */
package com.zendavia;

import android.view.View;

class HideAnimationTask implements Runnable {
    final MainActivity activity;

    HideAnimationTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.messageText.setVisibility(View.GONE);
        activity.overlayBottom.setVisibility(View.GONE);
        activity.animationView.setVisibility(View.GONE);
        activity.overlayTop.setVisibility(View.GONE);
    }
}
