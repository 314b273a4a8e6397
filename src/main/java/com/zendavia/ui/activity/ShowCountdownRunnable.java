/*
 * One UI-thread step of PlayCountdownTask. It disables the purchase screen's SMS button, shows the
 * remaining seconds (15 becomes "15秒后重新获取") and switches the button to the gray background.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;

class ShowCountdownRunnable implements Runnable {
        final PlayCountdownTask task;
        private final int seconds;

        ShowCountdownRunnable(PlayCountdownTask task, int seconds) {
                this.task = task;
                this.seconds = seconds;
        }

        @Override
        public void run() {
                task.activity.sendSmsButton.setEnabled(false);
                task.activity.sendSmsButton.setText(seconds + "秒后重新获取");
                task.activity.sendSmsButton.setBackgroundResource(R.drawable.shape_gray_sure);
        }

}
