/*
 * Ticks the resend button's countdown. Each run lowers the counter, shows it in grey, and
 * schedules itself again after 1000 ms through the activity.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;

class PayPassResendCountdown implements Runnable {

    final CunliFrogetPayPassActivity activity;

    PayPassResendCountdown(CunliFrogetPayPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.resendCountdownSeconds > 1) {
            --activity.resendCountdownSeconds;

            activity.resendButton.setTextColor(activity.getResources().getColor(R.color.home_text_grey));
            activity.resendButton.setText("" + activity.resendCountdownSeconds + "秒");
            activity.postOnResend(this, 1000L);

        } else if (activity.resendCountdownSeconds == 1) {
            activity.resetResendCountdown();
        }
    }
}
