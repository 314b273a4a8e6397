/*
 * Drives a cash withdrawal screen. On creation it stores itself in a static field, binds the views
 * and asks for the withdrawal page data for the current account. A confirm click checks the
 * amount, the chosen bank card and the pay password. When verifyMode is "open", it also checks
 * that the typed SMS code matches sentCode. It then compares the amount with balance, encrypts the
 * password and posts the withdrawal request. Tapping the send-code view starts a 45-second
 * countdown and requests an SMS code for the mobile number passed in the launching intent.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.adapter.OnResultListener;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.AccountBankItem;
import com.zendavia.ui.view.TopBarView;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.EncryptUtils;
import com.zendavia.utils.SettingsStore;
import com.zendavia.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提现处理Activity
 * 
 */
public class MentionNowAcitvity extends BaseActivity implements View.OnClickListener {
	/**
	 * Holds the SMS code that the confirm check compares with the typed code when verifyMode is
	 * "open"; it starts out empty.
	 */
	String sentCode = "";
	 /**
	  * Gates the send-code click: the countdown and the code request start only while this is
	  * true.
	  */
	 boolean canSendCode = true;
	
	View verifyLayout;
	String verifyMode;
	
	/**
	* 信息提示
	*/
	TextView hintView;
	
	/**
	 * 验证码发送按钮
	 */
	TextView sendCodeView;
	
	/**
	 * 提现金额
	 */
	private EditText amountEdit;
	
	/**
	 * Static, so that logoutAndFinish can reach the most recently created instance; onCreate
	 * assigns it.
	 */
	private static Activity currentActivity;
	static TextView balanceView; // 银行卡余额显示
	
	/**
	* 支付密码
	 */
	private EditText passwordEdit;
	/**
	* 短信验证码 
	 */
	private EditText verifyCodeEdit;
	private String mobileNo;

	View keyboardToggleView;
	private CountDownTimer smsTimer;

	String realName;
	String idCard;
	public static OnResultListener bankCardCallback = new BankCardSelectHandler();
	/**
	 * Static and empty until a card is chosen; the confirm check rejects an empty value before any
	 * request is made.
	 */
	static String bankCardId = "";
	List<AccountBankItem> bankList = new ArrayList<AccountBankItem>();
	String balance;
	int selectedBankIndex = 0;
	
	/**
	 * 强制退出处理
	 */
	public static void logoutAndFinish() {
		// Does nothing if no instance was ever created or the last one is already finishing, so
		// repeated calls are harmless; the LOGIN flag is cleared before finishing.
		if(currentActivity != null && !currentActivity.isFinishing()) {
			SettingsStore.getInstance(currentActivity).setBoolean("LOGIN", false);
			currentActivity.finish();
		}
	}
	
	private void submitWithdraw(String amount, String payPsw, String verifyCode) {
		RequestHandler requestHandler = RequestHandler.create(this);
		HashMap<String, String> requestMap = new NullRemovingMap();
		requestMap.put("laneUrl", "https://www.finance-app.example/invest/mobile_se/withdrawApply.action");
		requestMap.put("uid", AppSettings.currentAccount);
		requestMap.put("amount", amount);
		requestMap.put("bankCardId", bankCardId);
		requestMap.put("payPsw", payPsw);
		// The verification code is added to the request only in "open" mode, matching the confirm
		// check that requires it only then.
		if("open".equals(verifyMode)) {
			requestMap.put("verifyCode", verifyCode);
		}
		// The response is handled by MentionSubmitCallback, which is given this activity.
		requestHandler.fetch(requestMap, true, new MentionSubmitCallback(this));
	}

	/**
	 * 初始化View，参数，事件
	 */
	private void initViews() {
		TopBarView topBar = (TopBarView)findViewById(R.id.topbar);
		topBar.setup("提现", "返回", "",true, false);
		topBar.setLiftOnclick(null);

		keyboardToggleView = findViewById(R.id.img_keyboardtoggle);
		keyboardToggleView.setOnClickListener(this);

		amountEdit = (EditText) findViewById(R.id.edit_amount);
		passwordEdit = (EditText) findViewById(R.id.edit_password);
		verifyCodeEdit = (EditText) findViewById(R.id.edit_verifycode);
		hintView = (TextView)findViewById(R.id.text_hint);
		balanceView = (TextView)findViewById(R.id.text_balance);

		sendCodeView = (TextView)findViewById(R.id.text_sendverifycode);
		sendCodeView.setOnClickListener(this);
		
		verifyLayout = findViewById(R.id.layout_security);

		LinearLayout bankpicker = (LinearLayout) findViewById(R.id.layout_bankcardlist);
		Button btn_determine = (Button) findViewById(R.id.btn_determine);
		bankpicker.setOnClickListener(this);
		btn_determine.setOnClickListener(this);
	}

	/**
	 * 加载提现申请页面
	 */
	private void loadWithdrawPage() {
		RequestHandler requestHandler = RequestHandler.create(this);
		HashMap<String, String> requestMap = new NullRemovingMap();
		requestMap.put("laneUrl", "https://www.finance-app.example/invest/mobile_se/withdrawPage.action");
		requestMap.put("uid", AppSettings.currentAccount);
		requestHandler.fetch(requestMap, true, new MentionNowCallback(this));
	}
	
	/**
	 * 发送验证码
	 */
	private void sendVerifyCode() {
		RequestHandler requestHandler = RequestHandler.create(this);
		HashMap<String, String> requestMap = new NullRemovingMap();
		requestMap.put("laneUrl", "https://www.finance-app.example/invest/mobile/sendverifycode.action");
		requestMap.put("mobileNo", mobileNo);
		requestMap.put("type", String.valueOf(3)); 
		requestHandler.fetch(requestMap, true, new WithdrawCodeCallback2(this));
	}
	
	/**
	 * 开始验证码倒数时间
	 */
	private void startCountdown() {
		// Runs 45000 ms with a 1000 ms interval, so about 45 ticks before it finishes.
		smsTimer = new SmsCountDownTimer(this, 45000, 1000);
		smsTimer.start();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_bankcardlist:
			Intent selectIntent = new Intent(this, SelectBankCardActivity.class);
			selectIntent.putExtra("realName", realName);
			selectIntent.putExtra("idcard", idCard);
			selectIntent.putExtra("accountBankList",(Serializable)bankList);
			startActivity(selectIntent);
			break;
		case R.id.btn_determine:
			if(bankCardId != null) {
				AppLog.logVerbose(bankCardId);
			}
			String amount = amountEdit.getText().toString();
			String password = passwordEdit.getText().toString();
			String verifyCode = verifyCodeEdit.getText().toString();
			// 验证输入是否合法
			if(StringUtils.isEmpty(amount)) {
				AppLog.showShortToast(this, "请输入提现金额");
			}else if(StringUtils.isEmpty(bankCardId)) {
				AppLog.showShortToast(this, "请选银行卡");
			}
			else if(StringUtils.isEmpty(password)) {
				AppLog.showShortToast(this, "请输入支付密码");
			}
			else if("open".equals(verifyMode) && StringUtils.isEmpty(verifyCode)) { // 开启验证模式
				AppLog.showShortToast(this, "请输入短信验证码");
			} 
			else if("open".equals(verifyMode) && !sentCode.equals(verifyCode)) {
				AppLog.showShortToast(this, "验证码不正确");
			} else if(balance == null) {
				AppLog.showShortToast(this, "正在加载，请稍候");
			} else {
				// The balance is parsed as a double and the amount as an int. For example, with
				// balance "500.5": "600" is rejected as over the balance, "0" is rejected as below
				// 1, and "100" is submitted.
				double budget = Double.valueOf(balance);
				int withdrawAmount = Integer.valueOf(amount);
				if(withdrawAmount > budget) {
					AppLog.showShortToast(this, "提现金额不能大于账户余额");
				} else if(withdrawAmount < 1) {
					AppLog.showShortToast(this, "提现金额必须大于1元");
				} else {
					// Only the password is encrypted; the amount and the code are sent as typed.
					password = EncryptUtils.getInstance().encrypt(password);
					submitWithdraw(amount, password, verifyCode);
				}
			}
			break;
		case R.id.img_keyboardtoggle: // 隐藏键盘
			InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the amount field's cursor as well as the soft keyboard.
			amountEdit.setCursorVisible(false);
			mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			break;
		case R.id.text_sendverifycode:
			if(canSendCode) {
				// The countdown starts before the code request is sent.
				startCountdown();
				sendVerifyCode();
			}
			break;
		}
	}

	/**
	 * 对Activity进行初始化 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		// The mobile number comes from the launching intent and is used only by sendVerifyCode.
		mobileNo = getIntent().getStringExtra("mobileNo");
		setContentView(R.layout.activity_liquidationsettings);
		initViews();
		loadWithdrawPage();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// smsTimer stays null until a code has been requested, hence the null check; cancelling
		// stops the countdown once the screen is no longer visible.
		if(smsTimer != null) {
			smsTimer.cancel();
		}
	}
}
