/*
 * Last step of PlayCountdownTask, posted to the UI thread when the count reaches zero. It
 * re-enables the SMS button, labels it for resending and restores the orange background that
 * ShowCountdownRunnable had replaced with gray.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;

class EnableResendRunnable implements Runnable {

        final PlayCountdownTask task;

        EnableResendRunnable(PlayCountdownTask task) {
                this.task = task;
        }

        @Override
        public void run() {
                task.activity.sendSmsButton.setEnabled(true);
                task.activity.sendSmsButton.setText("重新获取");
                task.activity.sendSmsButton.setBackgroundResource(R.drawable.shape_orange_sure);
        }

}
