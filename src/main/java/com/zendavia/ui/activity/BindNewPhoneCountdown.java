/*
 * Ticks the send-code countdown once per second by re-posting itself through the activity, showing
 * the remaining seconds in grey.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;

class BindNewPhoneCountdown implements Runnable {

    final CunliBindNewPhoneActivity activity;

    BindNewPhoneCountdown(CunliBindNewPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Starting from 3, the view shows 2秒 and then 1秒. The next run sees 1 and resets the
        // button instead of posting again.
        if (activity.sendCountdown > 1) {
            --activity.sendCountdown;

            activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.home_text_grey));
            activity.sendCodeView.setText("" + activity.sendCountdown + "秒");
            activity.postDelayedSend(this, 1000L);

        } else if (activity.sendCountdown == 1) {
            activity.resetSendCountdown();
        }
    }
}
