/*
 * Lets a signed-in user recover the payment password by SMS code. onCreate loads the current user
 * from the local database, shows the masked mobile number, and wires the send, resend and next
 * buttons to listener classes that call back into this activity. Two independent countdowns, each
 * with its own Handler, Runnable and seconds field, drive the countdownView and resendButton
 * labels. The start methods post the first tick after one second, and the reset methods restore 60
 * seconds and the 重新获取 label. onDestroy removes both pending runnables.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.User;
import com.zendavia.db.DbManager;
import com.zendavia.utils.SettingsStore;

import java.util.HashMap;

/**
 * 找回支付密码
 * 
 */
public class CunliFrogetPayPassActivity extends BaseActivity {

	/** 手机号码 */
	private TextView mobileView;
	/** 验证码 */
	EditText verifyCodeInput;
	/** 重新获取 */
	TextView countdownView;
	TextView resendButton;
	/**
	 * Latest instance. requestCode uses it as the request context, and clearLoginAndFinish
	 * finishes it.
	 */
	static Activity activity;
	private boolean counting = false;
	/**
	 * Both counters start at 60 and are set back to 60 by their reset methods.
	 */
	int countdownSeconds = 60;
	int resendCountdownSeconds = 60;
	private Handler countdownHandler = new Handler();
	private Handler resendHandler = new Handler();
	/** 用户信息 */
	private User user;
	/**
	 * Both tasks are created at field initialisation, so they hold this activity from construction
	 * on. The same instances are the ones removed in onDestroy.
	 */
	Runnable countdownTask = new PayPassCountdown(this);
	Runnable resendTask = new PayPassResendCountdown(this);
	/** 用户电话号码 */
	String mobileNo;
	String verifyCode;

	/**
	 * Same endpoint as requestCode, but with type 8, PayPassCodeResponse as the handler, and this
	 * instance rather than the static one as the context.
	 */
	final void requestPayPassCode(String mobileNo) {
		showloading();
		HashMap<String, String> dataMap = new NullRemovingMap();
		dataMap.put("laneUrl",
				"https://www.p2p-lender.example/invest/mobile/sendverifycode.action");
		dataMap.put("mobileNo", mobileNo);
		dataMap.put("type", String.valueOf(8));
		RequestHandler.create(this).fetch(dataMap, false,
				new PayPassCodeResponse(this));
	}

	/**
	 * Sends type 0 and routes the result to PayPassCodeErrorResponse.
	 */
	final void requestCode(String mobileNo) {
		showloading();
		HashMap<String, String> dataMap = new NullRemovingMap();
		dataMap.put("laneUrl",
				"https://www.p2p-lender.example/invest/mobile/sendverifycode.action");
		dataMap.put("mobileNo", mobileNo);
		dataMap.put("type", String.valueOf(0));
		RequestHandler.create(activity).fetch(dataMap, false,
				new PayPassCodeErrorResponse(this));
	}

	public static void clearLoginAndFinish() {
		if (activity != null && !activity.isFinishing()) {
			SettingsStore.getInstance(activity).setBoolean("LOGIN",
					false);
			activity.finish();
		}
	}

	/**
	 * 开始倒计时
	 */
	public void startCountdown() {
		// A disabled view receives no clicks, so repeat taps are ignored while the first tick is
		// pending. The label shows the current countdownSeconds, for example 60秒.
		countdownView.setEnabled(false);
		countdownView.setTextColor(getResources().getColor(R.color.mid_gray));
		countdownView.setText(countdownSeconds + "秒");
		postOnCountdown(countdownTask, 1000);
	}

	/**
	 * 延迟执行倒计时任务
	 */
	public void postOnCountdown(Runnable action, long delayMillis) {
		countdownHandler.postDelayed(action, delayMillis);
	}

	/**
	 * 重置倒计时
	 */
	public void resetCountdown() {
		countdownView.setTextColor(getResources().getColor(R.color.app_theme));
		countdownView.setText("重新获取");
		countdownSeconds = 60;
		countdownView.setEnabled(true);
		// After a reset the countdown view is hidden and resendButton is shown, so the next
		// request goes through resendButton's listener.
		countdownView.setVisibility(View.GONE);
		resendButton.setVisibility(View.VISIBLE);
	}

	/**
	 * 延迟执行短信发送倒计时任务
	 */
	public void postOnResend(Runnable action, long delayMillis) {
		resendHandler.postDelayed(action, delayMillis);
	}

	/**
	 * 开始短信发送倒计时
	 */
	public void startResendCountdown() {
		resendButton.setEnabled(false);
		resendButton.setTextColor(getResources().getColor(R.color.mid_gray));
		resendButton.setText(resendCountdownSeconds + "秒");
		postOnResend(resendTask, 1000);
	}

	/**
	 * 重置短信发送倒计时
	 */
	public void resetResendCountdown() {
		resendButton.setTextColor(getResources().getColor(R.color.app_theme));
		resendButton.setText("重新获取");
		resendCountdownSeconds = 60;
		resendButton.setEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setTitle("找回支付密码");
		setContentLayout(R.layout.cunli_mine_fpay_password);
		mobileView = (TextView) findViewById(R.id.tv_phone);
		verifyCodeInput = (EditText) findViewById(R.id.verifyCodeInput);
		countdownView = (TextView) findViewById(R.id.countdownView);
		resendButton = (TextView) findViewById(R.id.resendButton);
		DbManager dbm = DbManager.open(activity);
		user = dbm.getCurrentUser();
		if (user != null) {
			mobileNo = user.getMobileNo();
			// Keeps the first 3 and last 4 characters, so 12345678901 becomes 123****8901; this
			// needs a number of at least 7 characters.
			String safeMobileNo = mobileNo.substring(0, 3) + "****"
					+ mobileNo.substring(mobileNo.length() - 4, mobileNo.length());
			mobileView.setText(safeMobileNo);
		}
		resendButton.setOnClickListener(new PayPassSendClickListener(this));
		countdownView.setOnClickListener(new PayPassResendClickListener(this));
		findViewById(R.id.nextButton).setOnClickListener(
				new PayPassVerifyClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Removing both tasks keeps a pending tick from touching views after the activity is
		// destroyed.
		countdownHandler.removeCallbacks(countdownTask);
		resendHandler.removeCallbacks(resendTask);
		super.onDestroy();
	}

}
