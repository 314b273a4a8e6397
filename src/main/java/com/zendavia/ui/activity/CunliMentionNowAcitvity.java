/*
 * A withdrawal screen. onCreate reads the stored user's mobile number, binds the form and requests
 * the withdraw page data for the current account. The user picks a bank card in
 * CunliSelectBankCardActivity, and a result with code 50 fills in the card id, name and logo.
 * Pressing submit checks the amount: it must be present, a card must be chosen, it may hold at
 * most one dot, and it must be between 1 and availableBalance. It then opens a dialog for the pay
 * password and verification code. The countdown runnables are posted on the two handlers, and
 * onDestroy removes them.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.AccountBankItem;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.SettingsStore;
import com.zendavia.utils.StringUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the click listener for its own form views and dispatches on view id in onClick, while
 * the dialog's buttons get separate listener objects that receive this activity.
 */
public class CunliMentionNowAcitvity extends BaseActivity implements View.OnClickListener {
	private ImageView bankIcon;
	
	TextView bankNameText;
	TextView bankAccountText;
	TextView smsCodeText;	
	TextView voiceCodeText;
	
	View amountContainer;
	/**
	 * Static, so it holds the amount field of the most recently bound instance, and onClick reads
	 * it from there.
	 */
	private static EditText amountEdit;

	private EditText bankSelectEdit;
	
	EditText payPswEdit;
	EditText verifyCodeEdit;

	/**
	 * Forwarded, together with realName, to the card-selection screen as the realName and idcard
	 * extras.
	 */
	String idCard;
	String realName;
	/**
	 * Taken from the stored current user in onCreate and sent with both verification-code
	 * requests; it stays null when no user is stored.
	 */
	private String mobileNo;

	String noticeText;

	/**
	 * Seconds shown on the code buttons as e.g. 60秒; the reset methods set it back to 60.
	 */
	int smsCountdown = 60;
	int voiceCountdown = 60;
	
	/**
	 * Created during construction on the main thread; onDestroy calls removeCallbacks on each with
	 * its matching countdown task.
	 */
	Handler smsHandler = new Handler();
	Handler voiceHandler = new Handler();
	
	AlertDialog dialog;
	
	/**
	 * Indexed by the bank-name chain in onActivityResult, so the order here must match it: index 0
	 * pairs with the first name checked and index 21 with the last.
	 */
	public int[] bankIcons = new int[] { R.drawable.bank_icon_1, R.drawable.bank_icon_2, R.drawable.bank_icon_3, R.drawable.bank_icon_4, R.drawable.bank_icon_5, R.drawable.bank_icon_6, R.drawable.bank_icon_7, R.drawable.bank_icon_8,
			R.drawable.bank_icon_9, R.drawable.bank_icon_10, R.drawable.bank_icon_11, R.drawable.bank_icon_12, R.drawable.bank_icon_13, R.drawable.bank_icon_14, R.drawable.bank_icon_15, R.drawable.bank_icon_16, R.drawable.bank_icon_17,
			R.drawable.bank_icon_18, R.drawable.bank_icon_19, R.drawable.bank_icon_20, R.drawable.bank_icon_21, R.drawable.bank_icon_22 };
	/**
	 * Counts '.' characters in the entered amount. Because it is a field, every return after
	 * counting resets it to 0; otherwise the next submit would start from a stale count.
	 */
	private int dotCount = 0;

	/**
	 * Card id sent with the withdrawal. onCreate sets it empty, picking a card clears it to null,
	 * and the picker result fills it. Submit is refused while StringUtils.isEmpty reports it
	 * empty.
	 */
	private String bankCardId;

	/**
	 * Sent to the picker through a Serializable cast, which holds while this is the ArrayList
	 * created here.
	 */
	List<AccountBankItem> bankCards = new ArrayList<AccountBankItem>();

	int selectedIndex = 0;
	
	String sentCode = "";

	private boolean canWithdraw = true;

	/**
	 * Upper limit for a withdrawal. It must hold a decimal string by the time submit is pressed,
	 * because it is parsed with Double.valueOf.
	 */
	String availableBalance;
	
	/*************************************************************************************************
	 * 验证码发送倒计时
	 *************************************************************************************************/
	Runnable smsCountdownTask = new MentionCountdownTask(this);
	
	Runnable voiceCountdownTask = new MentionSecondsCountdownTask(this);
	
	/*************************************************************************************************
	 * 提交提现申请
	 * @param amount
	 * @param payPsw
	 * @param verifyCode
	 *************************************************************************************************/
	final void submitWithdraw(String amount, String payPsw, String verifyCode) {
		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "https://www.invest-platform.example/invest/mobile_se/withdrawApply.action");
		params.put("uid", AppSettings.currentAccount);
		params.put("amount", amount);
		params.put("bankCardId", bankCardId);
		params.put("payPsw", payPsw);
		params.put("verifyCode", verifyCode);
		RequestHandler.create(this).fetch(params, false, new MentionResultCallback(this));
	}


	/**
	 * Set to each instance in onCreate; exitToLogin and requestVoiceCode use it.
	 */
	static Activity currentActivity;

	/**
	 * Drops pending countdown ticks so they are not delivered after the screen is destroyed.
	 */
	protected void onDestroy() {
		smsHandler.removeCallbacks(smsCountdownTask);
		voiceHandler.removeCallbacks(voiceCountdownTask);
		super.onDestroy();
	};

	
	protected void onResume() {
		super.onResume();
	}

	
	/**
	 * Lets callers without a reference to this screen clear the LOGIN flag and close it. It does
	 * nothing when no instance was created or the last one is already finishing.
	 */
	public static void exitToLogin() {
		if (currentActivity != null && !currentActivity.isFinishing()) {
			SettingsStore settings = SettingsStore.getInstance(currentActivity);
			settings.setBoolean("LOGIN", false);
			currentActivity.finish();
		}
	}

	
	/**
	 * Called from onCreate after setContentLayout, so the lookups find the form's views.
	 */
	private void bindViews() {
		amountContainer = findViewById(R.id.amount_container);
		amountContainer.setOnClickListener(this);
		amountEdit = (EditText) findViewById(R.id.amount_edit);

		bankNameText = (TextView) findViewById(R.id.bank_name);
		bankAccountText = (TextView) findViewById(R.id.bank_account);
		bankSelectEdit = (EditText) findViewById(R.id.bankselect_edit);
		bankSelectEdit.setOnClickListener(this);
		bankIcon = (ImageView) findViewById(R.id.banklogo);

		LinearLayout bankLayout = (LinearLayout) findViewById(R.id.bank_select_layout);
		// The form's submit button; its id routes it to the validation branch in onClick.
		Button submitButton = (Button) findViewById(R.id.btn_dialog_ok);

		bankLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	
	/**
	 * Shows the loading indicator before the request, and MentionNowInfoCallback handles the
	 * reply.
	 */
	private void loadWithdrawPage() {
		this.showloading();

		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "https://www.invest-platform.example/invest/mobile_se/withdrawPage.action");
		params.put("uid", AppSettings.currentAccount);
		RequestHandler.create(this).fetch(params, false, new MentionNowInfoCallback(this));
	}
	
	
	/**
	 * Uses the same endpoint as requestVoiceCode and differs only in the type parameter, "3" here
	 * and "0" there.
	 */
	final void requestSmsCode() {
		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "https://www.invest-platform.example/invest/mobile/sendverifycode.action");
		params.put("mobileNo", mobileNo);
		params.put("type", "3");
		RequestHandler.create(this).fetch(params, false, new WithdrawCodeCallback(this));
	}

	
	final void requestVoiceCode() {
		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "https://www.invest-platform.example/invest/mobile/sendverifycode.action");
		params.put("mobileNo", mobileNo);
		params.put("type", String.valueOf(0));
		RequestHandler.create(currentActivity).fetch(params, false, new WithdrawVoiceCodeCallback(this));
	}

	
	/**
	 * peekDecorView returns null before the window's decor exists, in which case nothing is
	 * hidden.
	 */
	public void hideKeyboard() {
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
	
	public void postSmsDelayed(Runnable command, long delay) {
		smsHandler.postDelayed(command, delay);
	}

	
	/**
	 * Builds the confirmation dialog for an amount that has already been validated. It shows the
	 * dialog, centers it at full width, requests the keyboard, shows the amount with two decimals
	 * and wires the buttons.
	 */
	public void showWithdrawDialog(String amount) {
		View view = getLayoutInflater().inflate(R.layout.dialog_withdraw, null);
		view.findFocus();

		dialog = new AlertDialog.Builder(this).create();
		dialog.setView(view);
		dialog.show();
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setContentView(getLayoutInflater().inflate(R.layout.dialog_withdraw, null));
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);       
		imm.showSoftInput(view, 0);       
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); 

		TextView amountText = (TextView) window.findViewById(R.id.tv_dialog_amount);		
		// US symbols keep the dot as the decimal separator whatever the device locale, so "12.5"
		// is shown as "12.50" before CommonUtils.formatMoney.
		DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));  
		String ampunt = df.format(Double.valueOf(amount));
		amountText.setText(CommonUtils.formatMoney(ampunt) + "元");

		// Looked up through the window after setContentView, so these refer to the views actually
		// displayed.
		confirmText = (TextView) window.findViewById(R.id.btn_confirm);
		payPswEdit = (EditText) window.findViewById(R.id.et_dialog_paypsw);
		verifyCodeEdit = (EditText) window.findViewById(R.id.et_dialog_verifycode);
		smsCodeText = (TextView) window.findViewById(R.id.tv_dialog_smscode);
		voiceCodeText = (TextView) window.findViewById(R.id.tv_dialog_voicecode);

		confirmText.setOnClickListener(new ForgetPayPassClickListener(this));
		voiceCodeText.setOnClickListener(new MentionResetClickListener(this));	
		smsCodeText.setOnClickListener(new MentionRefreshClickListener(this));
		window.findViewById(R.id.dialog_button_cancel).setOnClickListener(new MentionCancelClickListener(this));
		// The OK listener receives the amount string, so the submission uses the value validated
		// in onClick.
		window.findViewById(R.id.dialog_button_ok).setOnClickListener(new MentionSubmitClickListener(this, amount));
	}
	
	
	private TextView confirmText;

	
	public void postVoiceDelayed(Runnable command, long delay) {
		voiceHandler.postDelayed(command, delay);
	}	
	
	
	/**
	 * Disables the SMS button and shows the seconds left, then schedules the first tick one second
	 * later.
	 */
	public void startSmsCountdown() {
		smsCodeText.setEnabled(false);
		smsCodeText.setTextColor(getResources().getColor(R.color.white_disable));
		smsCodeText.setText(smsCountdown + "秒");
		postSmsDelayed(smsCountdownTask, 1000);
	}

	
	/**
	 * Makes the SMS button usable again with the counter back at 60, then hides it and shows the
	 * voice-code option in its place.
	 */
	public void resetSmsCountdown() {
		smsCodeText.setTextColor(getResources().getColor(R.color.black_light));
		smsCodeText.setText("重新获取");
		smsCountdown = 60;
		smsCodeText.setEnabled(true);
		smsCodeText.setVisibility(View.GONE);
		voiceCodeText.setVisibility(View.VISIBLE);
	}
	
	
	/**
	 * Disables the voice button, shows the seconds left and schedules voiceCountdownTask one
	 * second later.
	 */
	public void startVoiceCountdown() {
		voiceCodeText.setEnabled(false);
		voiceCodeText.setTextColor(getResources().getColor(R.color.white_disable));
		voiceCodeText.setText(voiceCountdown + "秒");
		postSmsDelayed(voiceCountdownTask, 1000);
	}
	
	
	/**
	 * Puts the voice button back to its retry text with the counter at 60.
	 */
	public void resetVoiceCountdown() {
		voiceCodeText.setTextColor(getResources().getColor(R.color.black_light));
		voiceCodeText.setText("重新获取");
		voiceCountdown = 60;
		voiceCodeText.setEnabled(true);
	}

	
	@ Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Checks only the result code, so any returning activity with code 50 is treated as a card
		// choice.
		if (resultCode == 50) {
			String bankId = data.getExtras().getString("bankId");
			
			String bankName = data.getExtras().getString("bankName");
			String bankAccount = data.getExtras().getString("bankAccount");

			this.bankCardId = bankId;

			// Requires bankAccount to be at least four characters long, or substring throws.
			String shortAccount = bankAccount.substring(bankAccount.length() - 4, bankAccount.length());

			this.bankSelectEdit.setText(bankName);
			
			bankIcon.setVisibility(View.VISIBLE);

			// Exact name match picks the logo. A name outside this chain leaves the icon visible
			// with whatever image it had before.
			if (bankName.equals("中国建设银行")) {
				bankIcon.setImageResource(bankIcons[0]);
			} else if (bankName.equals("招商银行")) {
				bankIcon.setImageResource(bankIcons[1]);
			} else if (bankName.equals("中国工商银行")) {
				bankIcon.setImageResource(bankIcons[2]);
			} else if (bankName.equals("中国民生银行")) {
				bankIcon.setImageResource(bankIcons[3]);
			} else if (bankName.equals("中国农业银行")) {
				bankIcon.setImageResource(bankIcons[4]);
			} else if (bankName.equals("交通银行")) {
				bankIcon.setImageResource(bankIcons[5]);
			} else if (bankName.equals("广东发展银行")) {
				bankIcon.setImageResource(bankIcons[6]);
			} else if (bankName.equals("兴业银行")) {
				bankIcon.setImageResource(bankIcons[7]);
			} else if (bankName.equals("上海浦东发展银行")) {
				bankIcon.setImageResource(bankIcons[8]);
			} else if (bankName.equals("中国邮政储蓄")) {
				bankIcon.setImageResource(bankIcons[9]);
			} else if (bankName.equals("中信银行")) {
				bankIcon.setImageResource(bankIcons[10]);
			} else if (bankName.equals("中国光大银行")) {
				bankIcon.setImageResource(bankIcons[11]);
			} else if (bankName.equals("中国银行")) {
				bankIcon.setImageResource(bankIcons[12]);
			} else if (bankName.equals("华夏银行")) {
				bankIcon.setImageResource(bankIcons[13]);
			} else if (bankName.equals("广州市农村信用合作社")) {
				bankIcon.setImageResource(bankIcons[14]);
			} else if (bankName.equals("广州市商业银行")) {
				bankIcon.setImageResource(bankIcons[15]);
			} else if (bankName.equals("上海农村商业银行")) {
				bankIcon.setImageResource(bankIcons[16]);
			} else if (bankName.equals("上海银行")) {
				bankIcon.setImageResource(bankIcons[17]);
			} else if (bankName.equals("北京银行")) {
				bankIcon.setImageResource(bankIcons[18]);
			} else if (bankName.equals("渤海银行")) {
				bankIcon.setImageResource(bankIcons[19]);
			} else if (bankName.equals("北京农村商业银行")) {
				bankIcon.setImageResource(bankIcons[20]);
			} else if (bankName.equals("平安银行")) {
				bankIcon.setImageResource(bankIcons[21]);
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	/**
	 * Order matters: currentActivity is set before DbManager.open uses it, and bindViews follows
	 * setContentLayout.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("提现");
		currentActivity = this;
		User user = DbManager.open(currentActivity).getCurrentUser();
		if (user != null) {
			this.mobileNo = user.getMobileNo();
		}

		setContentLayout(R.layout.activity_cunli_mention_now);
		// The right title-bar button, labelled 温馨提示, is wired to MentionWarningClickListener.
		TextView tx = this.getbtn_right();
		tx.setText("温馨提示");
		tx.setOnClickListener(new MentionWarningClickListener(this));
		bindViews();
		loadWithdrawPage();
		this.bankCardId = "";
	}

	
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping around the amount field hides its cursor and the keyboard.
		case R.id.amount_container:
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			amountEdit.setCursorVisible(false);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		case R.id.bankselect_edit:
			hideKeyboard();
			Intent bankIntent = new Intent(this, CunliSelectBankCardActivity.class);
			bankIntent.putExtra("realName", this.realName);
			bankIntent.putExtra("idcard", this.idCard);
			bankIntent.putExtra("accountBankList", (Serializable) this.bankCards);
			SettingsStore settingsStore = SettingsStore.getInstance(this);

			settingsStore.setInt("IdCardClick", 2);
			// Clears the previous choice before launching, so a cancelled pick leaves no card
			// selected until a result with code 50 arrives.
			bankSelectEdit.setText(null);
			bankIcon.setVisibility(View.GONE);
			bankCardId = null;
			startActivityForResult(bankIntent, 100);
			break;
		case R.id.btn_dialog_ok:
			AppLog.logVerbose("mBankId=======" + bankCardId);
			String amount = amountEdit.getText().toString().trim();
			if (StringUtils.isEmpty(amount)) {
				AppLog.showShortToast(this, "请输入提现金额");
				return;
			} else if (StringUtils.isEmpty(bankCardId)) {
				AppLog.showShortToast(this, "请选银行卡");
				return;
			}

			// Example: "1.2.3" counts 2 dots and is rejected, a lone "." is rejected, and "5."
			// passes with 1 dot.
			char[] amountn = amount.toCharArray();
			
			for (int i = 0; i < amountn.length; i++) {
				if (String.valueOf(amountn[i]).equals(".")) {
					dotCount++;
				}
			}
			if (dotCount > 1 || amount.equals(".")) {
				dotCount = 0;
				AppLog.showShortToast(this, "您输入的金额不正确");
				return;
			}

			// Example with balance "100.00": an amount of "150" is refused as too large, "0.5" is
			// refused as below 1, and "1" passes because only values below 1 are refused.
			double maxAmount = Double.valueOf(this.availableBalance);
			double withdraw = Double.valueOf(amount);

			if (withdraw > maxAmount) {
				AppLog.showShortToast(this, "提现金额不能大于可提现金额");
				dotCount = 0;
				return;
			} else {
				if (withdraw < 1) {
					AppLog.showShortToast(this, "提现金额必须大于1元");
					dotCount = 0;
					return;
				} else {
					// 弹出输入密码和验证码提示框
					dotCount = 0;
					showWithdrawDialog(amount);
					return;
				}
			}

		// Every branch of the submit case returns, so control never reaches default from there.
		default:
			break;
		}
	}
}
