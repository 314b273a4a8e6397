/*
 * Verifies a phone code during registration or login. The starting intent supplies the account
 * fields and a type: type 1 (register) asks the server to send a code at once, and type 2 (login)
 * does not. Each of the two resend buttons runs a 60-second countdown, posting tick runnables one
 * second apart through the public post helpers, and the reset methods restore its label and count.
 * proceed() then compares the typed code with the verifyCode extra and either submits the
 * registration or moves on to CunliSetPasswordActivity.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;

import java.util.HashMap;

/**
 * 
 * 手机号验证
 */
public class CunliAccessPhoneCodeActivity extends BaseActivity implements View.OnClickListener 
{
	/**
	 * 当前实例，供finishActivity()关闭
	 */
	private static Activity activeInstance;
	String verifyCode;
	String nickName;
	private String userName;
	private String password;
	private String inviter;
	private EditText codeInput;
	private String hint;
	/**
	 * These are compile-time constants, so the switches on type can use them as case labels; 0,
	 * the intent default, matches neither.
	 */
	private final int typeRegister = 1;
	private final int typeLogin = 2;
	private int type;
	
	/**
	 * 语音验证码
	 */
	TextView voiceButton;
	/**
	 * 短信验证码
	 */
	TextView smsButton;
	
	private boolean timerRunning = false;
	/**
	 * Both counts start at 60, and the reset methods set them back to 60. The start methods show
	 * the current value as the button label, for example "60秒".
	 */
	int voiceCountdown =60;
	int smsCountdown =60;
	private Handler smsHandler = new Handler();
	private Handler voiceHandler = new Handler();
	/**
	 * Each tick runnable is built with this activity as its target.
	 */
	Runnable smsTick = new CodeCountdownTask(this);
	Runnable voiceTick = new CodeCountdownRetryTask(this);
	
	/**
	 * Finishes the most recently created instance from outside this screen, unless none was
	 * created or it is already finishing.
	 */
	public static void finishActivity()
	{
		if (activeInstance != null && !activeInstance.isFinishing()) {
			activeInstance.finish();
		}
	}
	
	/**
	 * Public so that the countdown runnables can schedule their next tick; delay is in
	 * milliseconds.
	 */
	public void postSmsDelayed(Runnable target, long delay) {
		smsHandler.postDelayed(target, delay);
	}
	
	/**
	 * Disables the button while it counts, so taps send no second request. Shows the remaining
	 * seconds and schedules the first tick one second later.
	 */
	public void startSmsCountdown() {
		smsButton.setEnabled(false);
		smsButton.setTextColor(getResources().getColor(R.color.counting_text_color));
		smsButton.setText(smsCountdown + "秒");
		postSmsDelayed(smsTick, 1000);
	}
	/**
	 * Restores the idle color and the retry label, puts the count back to 60 and re-enables the
	 * button for another request.
	 */
	public void resetSmsCountdown() {
		smsButton.setTextColor(getResources().getColor(R.color.count_text_color));
		smsButton.setText("重新获取");
		smsCountdown = 60;
		smsButton.setEnabled(true);
	}
	
	public void postVoiceDelayed(Runnable target, long delay) {
		voiceHandler.postDelayed(target, delay);
	}
	
	/**
	 * The voice tick is scheduled through postSmsDelayed, so it runs on smsHandler; onDestroy
	 * removes it from that handler.
	 */
	public void startVoiceCountdown() {
		voiceButton.setEnabled(false);
		voiceButton.setTextColor(getResources().getColor(R.color.counting_text_color));
		voiceButton.setText(voiceCountdown + "秒");
		postSmsDelayed(voiceTick, 1000);
	}
	/**
	 * Besides resetting the count, this swaps which button is shown: the send_sms view
	 * (voiceButton) is hidden and the send_voice view (smsButton) becomes visible.
	 */
	public void resetVoiceCountdown() {
		voiceButton.setTextColor(getResources().getColor(R.color.count_text_color));
		voiceButton.setText("重新获取");
		voiceCountdown = 60;
		voiceButton.setEnabled(true);
		
		voiceButton.setVisibility(View.GONE);
		smsButton.setVisibility(View.VISIBLE);
		
	}	
	@Override
	public void onClick(View v) {
		// The view ids are crossed with the field names: voiceButton is the send_sms view and
		// smsButton is the send_voice view. Each click therefore starts the countdown of the
		// button that was tapped, then sends its request.
		switch (v.getId()) {
		case R.id.send_sms:
			startVoiceCountdown();
			requestSmsCode();
		
			break;
		case R.id.send_voice:
			startSmsCountdown();
			requestVoiceCode();
			break;			
		default:
			break;
		}
		
	}
	
	// 请求SMS验证码
	
	private void requestSmsCode()
	{
		// Sends the number taken from the inviter extra together with the screen's type (1 or 2);
		// the reply goes to ResetPasswordVerifyCallback.
		showloading();
		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "http://www.lending.example/invest/mobile/sendverifycode.action");
		params.put("mobileNo", inviter);
		params.put("type", String.valueOf(type));
		RequestHandler.create(this).fetch(params, false, new ResetPasswordVerifyCallback(this));
	}
	
	/**
	 * 语音验证码
	 * **/
	private void requestVoiceCode()
	{
		showloading();
		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "http://www.lending.example/invest/mobile/sendverifycode.action");
		params.put("mobileNo", inviter);

		// Always sends type 0 here, whatever the screen's type, unlike requestSmsCode.
		params.put("type", String.valueOf(0));
		RequestHandler.create(this).fetch(params, false, new ResetPasswordVerifyCallbackAlt(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitle("手机验证");
		setContentLayout(R.layout.ac_access_phone_code);
		
		// Kept in a static field so that finishActivity() can close this screen from elsewhere.
		activeInstance = this;

		userName = getIntent().getStringExtra("name");
		password = getIntent().getStringExtra("password");
		nickName = getIntent().getStringExtra("nickName");
		verifyCode = getIntent().getStringExtra("verifyCode");
		inviter = getIntent().getStringExtra("inviter");
		
		// Defaults to 0 when the extra is absent; then hint stays unset and no request is sent.
		type = getIntent().getIntExtra("type", 0);
		switch (type) {
		case typeRegister:
			hint = getString(R.string.register_confirm_message);
			// Registration asks for the code right away, while login waits for a button tap.
			requestSmsCode();
			break;
		case typeLogin:
			hint = getString(R.string.verify_confirm_message);
			break;
		default:
			break;
		}
		
		codeInput = (EditText) findViewById(R.id.code_text);
		
		TextView usernameText = (TextView) findViewById(R.id.username_text);
		usernameText.setText(userName);
		
		smsButton = (TextView) findViewById(R.id.send_voice);
		smsButton.setOnClickListener(this);
			
		voiceButton = (TextView) findViewById(R.id.send_sms);
		voiceButton.setOnClickListener(this);
		
		findViewById(R.id.confirm).setOnClickListener(new AccessPhoneCodeClickListener3(this));
		
		// Runs for both types, so the send_sms button starts disabled with a 60-second label even
		// when no code was requested.
		startVoiceCountdown();

	}

	/**
	 * Compares the typed text with the verifyCode extra exactly, with no trimming. For login, a
	 * match opens CunliSetPasswordActivity with the name and code and then finishes this screen
	 * through the static instance. Other types do nothing.
	 */
	public void  proceed()
	{
		switch (type) {
		case typeRegister:
			verifyAndRegister();
			break;
		case typeLogin:					
			if (verifyCode.equals(codeInput.getText().toString())) {
				Intent intent = new Intent(CunliAccessPhoneCodeActivity.this, CunliSetPasswordActivity.class);
				intent.putExtra("name", userName);
				intent.putExtra("verifyCode", verifyCode);
				startActivity(intent);
				CunliAccessPhoneCodeActivity.finishActivity();
			} else {
				AppLog.showShortToast(this, "验证码输入错误");
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Rejects blank input before the comparison. Only a matching code leads to the register
	 * request, which sends the number, nickname, password, a fixed type "2" and the code, and
	 * hands the reply to RegisterCallback3.
	 */
	private void verifyAndRegister() {
		String code = codeInput.getText().toString();
		
		if (CommonUtils.isBlank(code)) {
			AppLog.showShortToast(this, "验证码不能为空");
		} else if (!verifyCode.equals(code)) {
			AppLog.showShortToast(this, "验证码输入错误");
		} else {
			HashMap<String, String> params = new NullRemovingMap();
			params.put("laneUrl", "https://www.lending.example/invest/mobile/register.action");
			AppLog.logVerbose("inviter=========" + inviter);
			params.put("mobileNo", inviter);
			params.put("nickName", nickName);
			params.put("password", password);		
			params.put("type", "2");
			params.put("verifyCode", code);		
			RequestHandler.create(this).fetch(params, false, new RegisterCallback3(this));
		}
	}
	
	@Override
	protected void onDestroy() {
		// Removes the voice tick from smsHandler, where startVoiceCountdown posted it.
		smsHandler.removeCallbacks(voiceTick);
		voiceHandler.removeCallbacks(smsTick);
		
		super.onDestroy();
	}
	
}
