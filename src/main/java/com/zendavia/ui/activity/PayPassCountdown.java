/*
 * Counts the pay-password send button down once per second, writing the remaining seconds in grey
 * and re-posting itself through the activity.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;

class PayPassCountdown implements Runnable {

    final CunliFrogetPayPassActivity activity;

    PayPassCountdown(CunliFrogetPayPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdownSeconds > 1) {
            --activity.countdownSeconds;

            activity.countdownView.setTextColor(activity.getResources().getColor(R.color.home_text_grey));
            activity.countdownView.setText("" + activity.countdownSeconds + "秒");
            activity.postOnCountdown(this, 1000L);

        } else if (activity.countdownSeconds == 1) {
            activity.resetCountdown();
        }
    }
}
