/*
 * A password-recovery step in which the user enters a phone number and asks for a verification
 * code by SMS or by voice. The SMS and voice buttons and the confirm button each get a listener
 * that is also given the country-code field. The send methods post the phone number with type 2
 * (SMS path) or type 0 (voice path) and hand the result to their own callbacks. Each countdown
 * disables its button, shows the seconds left, and posts a ticker runnable one second later, and
 * the reset methods restore the text, set the counter back to 60 and re-enable the button.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;

import java.util.HashMap;

public class CunliPhoneNumActivity extends BaseActivity {

	/**
	 * Holding the running screen statically lets other code close it through finishInstance.
	 */
	static Activity instance;

	/**
	 * Nothing happens when no instance has been created or it is already finishing, so calling
	 * this twice is harmless.
	 */
	public static void finishInstance() {
		if (instance != null && !instance.isFinishing()) {
			instance.finish();
		}
	}

	EditText phoneEdit;
	TextView smsButton;
	TextView voiceButton;

	private boolean isRunning = false;
	String sentCode;
	/**
	 * Both counters start at 60 seconds, and the reset methods put them back to 60 so the next
	 * countdown starts fresh.
	 */
	int smsCountdown = 60, voiceCountdown = 60;
	private Handler smsHandler = new Handler(), voiceHandler = new Handler();
	/**
	 * Both ticker tasks get this activity, so they can read and change the counters and buttons.
	 */
	Runnable smsTicker = new PrimaryCountdownTask(this), voiceTicker = new SecondaryCountdownTask(
			this);

	final void sendSmsCode(String phone) {
		showloading();
		HashMap<String, String> postParams = new NullRemovingMap();
		postParams.put("laneUrl", "https://www.invest.example/invest/mobile/sendverifycode.action");
		postParams.put("mobileNo", phone);
		postParams.put("type", String.valueOf(2));
		RequestHandler handler = RequestHandler.create(this);
		handler.fetch(postParams, false, new ResetPasswordCallback3(this));
	}

	final void sendVoiceCode(String phone) {
		showloading();
		HashMap<String, String> postParams = new NullRemovingMap();
		postParams.put("laneUrl", "https://www.invest.example/invest/mobile/sendverifycode.action");
		postParams.put("mobileNo", phone);
		postParams.put("type", String.valueOf(0));
		RequestHandler handler = RequestHandler.create(instance);
		handler.fetch(postParams, false, new VerifyCodeCallback(this));
	}

	public void postSmsDelayed(Runnable runnable, long delayMillis) {
		smsHandler.postDelayed(runnable, delayMillis);
	}

	public void startSmsCountdown() {
		smsButton.setEnabled(false);
		smsButton.setTextColor(getResources().getColor(R.color.loginButtonText));
		smsButton.setText(String.valueOf(smsCountdown) + "秒");
		postSmsDelayed(smsTicker, 1000);
	}

	public void postVoiceDelayed(Runnable runnable, long delayMillis) {
		voiceHandler.postDelayed(runnable, delayMillis);
	}

	/**
	 * When the SMS countdown ends, the SMS button is hidden and the voice button is shown, so the
	 * next request can only go by voice.
	 */
	public void resetSmsButton() {
		smsButton.setTextColor(getResources().getColor(R.color.white));
		smsButton.setText("重新获取");
		smsCountdown = 60;
		smsButton.setEnabled(true);
		smsButton.setVisibility(View.GONE);
		voiceButton.setVisibility(View.VISIBLE);
	}

	/**
	 * The button stays disabled until resetVoiceButton turns it back on, which blocks repeated
	 * requests during the countdown.
	 */
	public void startVoiceCountdown() {
		voiceButton.setEnabled(false);
		voiceButton.setTextColor(getResources().getColor(
				R.color.loginButtonText));
		voiceButton.setText(String.valueOf(voiceCountdown) + "秒");
		postSmsDelayed(voiceTicker, 1000);
	}

	public void resetVoiceButton() {
		voiceButton.setTextColor(getResources().getColor(R.color.white));
		voiceButton.setText("重新获取");
		voiceCountdown = 60;
		voiceButton.setEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setTitle("找回密码");
		setContentLayout(R.layout.activity_phone_number);
		EditText countryCodeEdit = (EditText) findViewById(R.id.local_code);
		phoneEdit = (EditText) findViewById(R.id.phone_num);
		smsButton = (TextView) findViewById(R.id.get_sms_code);
		voiceButton = (TextView) findViewById(R.id.get_voice_code);

		voiceButton
				.setOnClickListener(new SendCodeClickListener(this, countryCodeEdit));
		smsButton.setOnClickListener(new PhoneSubmitClickListener(this,
				countryCodeEdit));
		findViewById(R.id.confirm_phone)
				.setOnClickListener(new NextStepClickListener(this, countryCodeEdit));
	}

	@Override
	protected void onDestroy() {
		smsHandler.removeCallbacks(smsTicker);
		voiceHandler.removeCallbacks(voiceTicker);
		super.onDestroy();
	}
}
