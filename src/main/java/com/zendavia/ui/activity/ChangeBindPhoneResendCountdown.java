/*
 * Runs the resend countdown on the change-bind-phone screen. Each run does one decrement and one
 * grey label update, then re-posts itself after 1000 ms.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;

class ChangeBindPhoneResendCountdown implements Runnable {

    final CunliChangeBindPhoneActivity activity;

    ChangeBindPhoneResendCountdown(CunliChangeBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.resendCountdown > 1) {
            --activity.resendCountdown;

            activity.resendCodeView.setTextColor(activity.getResources().getColor(R.color.home_text_grey));
            activity.resendCodeView.setText("" + activity.resendCountdown + "秒");
            activity.postDelayedResend(this, 1000L);

        } else if (activity.resendCountdown == 1) {
            activity.resetResendCountdown();
        }
    }
}
