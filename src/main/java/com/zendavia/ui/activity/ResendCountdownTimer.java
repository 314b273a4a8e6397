/*
 * Runs the lockout countdown started by ResendCodeRunnable. It shows the remaining seconds in the
 * hint, then re-enables the pattern view and resets errorCount to 0 when the time is up.
 */
package com.zendavia.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

class ResendCountdownTimer extends CountDownTimer {

	ResendCountdownTimer(ResendCodeRunnable resendCodeRunnable, long l, long l1) {
		super(l, l1);
		owner = resendCodeRunnable;
	}

	public void onFinish() {
		owner.activity.patternView.setEnabled(true);
		owner.activity.errorCount = 0;
	}

	public void onTick(long l) {
		// One is subtracted from the whole seconds left. For example, the first tick at about
		// 30001 ms gives 30 - 1 = 29; below 2000 ms the value is 0 or less and the plain draw
		// prompt is shown.
		int i = (int) (l / 1000L) - 1;
		if (i > 0) {
			owner.activity.hintView.setText((new StringBuilder(String.valueOf(i))).append(" 秒后重试").toString());
			return;
		} else {
			owner.activity.hintView.setText("请绘制手势密码");
			owner.activity.hintView.setTextColor(Color.WHITE);
			return;
		}
	}

	final ResendCodeRunnable owner;
}
