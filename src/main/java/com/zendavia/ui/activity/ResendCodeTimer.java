/*
 * Counts down the resend window on the phone-code screen. During ticks it keeps codeTextView
 * unclickable and white; on finish it makes it clickable and red again.
 */
package com.zendavia.ui.activity;

import android.os.CountDownTimer;

import com.zendavia.R;

class ResendCodeTimer extends CountDownTimer {
	final AccessPhoneCodeActivity activity;

	ResendCodeTimer(AccessPhoneCodeActivity activity,long millisInFuture,long countDownInterval){
		super(millisInFuture,countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {

		// verifyCodeSent becomes true only here, and every tick sets it back to false.
		activity.verifyCodeSent = true;
		activity.codeTextView.setTextColor(activity.getResources().getColor(R.color.red_button));
		activity.codeTextView.setClickable(true);
		activity.codeTextView.setText("重新获取");

	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.verifyCodeSent = false;
		activity.codeTextView.setClickable(false);
		activity.codeTextView.setTextColor(activity.getResources().getColor(R.color.white_text));
		// Integer division floors the seconds: 59500 ms left shows "重新获取(59)".
		activity.codeTextView.setText("重新获取(" + millisUntilFinished / 1000 + ")");
	}
}
