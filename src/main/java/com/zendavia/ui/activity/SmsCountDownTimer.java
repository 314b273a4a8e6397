/*
 * Counts down the resend window for the SMS verification code on MentionNowAcitvity. While it
 * runs, the send-code view cannot be clicked and shows the seconds left; when it finishes, the
 * view can be clicked again.
 */
package com.zendavia.ui.activity;

import android.os.CountDownTimer;

import com.zendavia.R;

class SmsCountDownTimer extends CountDownTimer{
	final MentionNowAcitvity activity;

    /**
     * The interval is set by the caller, and the label below only shows whole seconds.
     */
    SmsCountDownTimer(MentionNowAcitvity acitvity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        
        this.activity = acitvity;
    }

    @Override
    public void onFinish() {
    	// canSendCode is set back to true here, so this is the only point at which another code
    	// can be requested.
    	activity.canSendCode = true;
    	activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.active));
    	activity.sendCodeView.setClickable(true);
    	activity.sendCodeView.setText("重新获取");
    }

    @Override
    public void onTick(long millisUntilFinished) {
    	activity.canSendCode = false;
    	activity.sendCodeView.setClickable(false);
    	activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.white));
        // The remaining time is shown in whole seconds, rounded down; for example, 59500 ms left
        // is shown as 59.
        activity.sendCodeView.setText("重新获取(" + millisUntilFinished / 1000 + ")");
    }
}
