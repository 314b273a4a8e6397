/*
 * Runs the pattern lock cool-down started by CountdownStartRunnable. It counts down the seconds in
 * the message view and re-enables the pattern view when time runs out.
 */
package com.zendavia.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

class PatternCountDownTimer extends CountDownTimer {

    final CountdownStartRunnable parent;

    PatternCountDownTimer(CountdownStartRunnable parentRunnable, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        parent = parentRunnable;
    }

    @Override
    public void onFinish() {
        parent.activity.patternView.setEnabled(true);
        // Setting errorCount back to 0 gives the user a fresh set of attempts after the wait.
        parent.activity.errorCount = 0;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // One second is subtracted. With about 30000 ms left the view shows "29 秒后重试"; below 2000
        // ms, i reaches 0 and the white prompt returns.
        int i = (int) (millisUntilFinished / 1000L) - 1;
        if (i > 0) {
            parent.activity.messageView.setText(String.valueOf(i) + " 秒后重试");
            return;
        }
        parent.activity.messageView.setText("请绘制手势密码");
        parent.activity.messageView.setTextColor(Color.WHITE);
    }
}
