/*
 * Counts down and reports to a Handler: each tick sends what 1001 with the remaining whole
 * seconds, and onFinish sends MSG_SEND_CODE. The handler is static, so every instance reports to
 * the most recently given handler.
 */
package com.zendavia.ui.service;

import android.os.CountDownTimer;
import android.os.Handler;

public class CodeCountDownTimer extends CountDownTimer
{
	private static Handler handler;
	public static int MSG_SEND_CODE = 1002;
	
	public CodeCountDownTimer(long millisInFuture, long countDownInterval,Handler handler)
	{
		super(millisInFuture, countDownInterval);
		CodeCountDownTimer.handler = handler;
	}

	@Override
	public void onFinish()
	{
		if(handler != null){
			handler.obtainMessage(MSG_SEND_CODE, "发送验证码").sendToTarget();
		}
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		if(handler != null){
			 handler.obtainMessage(1001,millisUntilFinished/1000 + "秒").sendToTarget();
		}
	}

}
