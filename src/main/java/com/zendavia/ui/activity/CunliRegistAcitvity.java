/*
 * Registration screen: it collects a phone number, nickname, password, the password confirmation
 * and an optional referral number, checks them locally and sends a register request through
 * RequestHandler with a RegisterCallback. onCreate stores the instance in a static field, loads
 * the layout and calls initViews, which wires the buttons and builds the agreement notice from two
 * colored spans. onClick sends the submit button to submitRegister and the three numbered buttons
 * to CunliWebActivity. submitRegister copies the inputs into fields and stops at the first failed
 * check with a toast; only after every check passes does it show the loading indicator and send
 * the request.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.EncryptUtils;
import com.zendavia.utils.StringUtils;

import java.util.HashMap;

public class CunliRegistAcitvity extends BaseActivity implements OnClickListener {
	/**
	 * Set in onCreate so that the static finishActivity can close this screen from other code; the
	 * isFinishing check skips an instance that is already finishing.
	 */
	private static Activity me = null;
	boolean b_rootorlogo = true;

	private EditText phoneView, nicknameView, passwrodView, passwordaginView,referralNumberView;
	private TextView textView;
	String phoneNumber, nickname;
	private String password, referralnumber;
	/**
	 * Does nothing when no instance has been created yet or when the stored one is already
	 * finishing.
	 */
	public static void finishActivity() {
		if (me != null && !me.isFinishing()) {
			me.finish();
		}
	}

	private void initViews() {
		phoneView = (EditText) findViewById(R.id.cunli_regist_et_phone);
		nicknameView = (EditText) findViewById(R.id.cunli_regist_et_user_name);
		passwrodView = (EditText) findViewById(R.id.cunli_regist_et_password);
		passwordaginView = (EditText) findViewById(R.id.cunli_regist_et_comfirm);
		referralNumberView = (EditText) findViewById(R.id.cunli_regist_et_referral_numbers);
		textView = (TextView) findViewById(R.id.cunli_regist_tv_tip);

		Button r = (Button) findViewById(R.id.button1);
		r.setOnClickListener(this);
		Button r2 = (Button) findViewById(R.id.button2);
		r2.setOnClickListener(this);
		Button r3 = (Button) findViewById(R.id.button3);
		r3.setOnClickListener(this);

		// Each agreement title gets its own span covering the whole title, so the full title is
		// drawn in the link color with no underline.
		SpannableString sp1 = new SpannableString("《示例平台会员注册与服务协议》");
		SpannableString sp2 = new SpannableString("《示例平台服务与收费规则》");

		CunliRegistAcitvity$TextViewURLSpan tvurls = new CunliRegistAcitvity$TextViewURLSpan(this, Color.parseColor("#4189d3"));
		CunliRegistAcitvity$copyTextViewURLSpan ctvurls = new CunliRegistAcitvity$copyTextViewURLSpan(this, Color.parseColor("#4189d3"));
		sp1.setSpan(tvurls, 0, "《示例平台会员注册与服务协议》".length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		sp2.setSpan(ctvurls, 0, "《示例平台服务与收费规则》".length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		// The notice is built in order: lead-in, first title, joining character, second title.
		// setText must come first because each append adds to the text already set.
		textView.setText("注册即视为同意");
		textView.append(sp1);
		textView.append("和");
		textView.append(sp2);
		// LinkMovementMethod makes the TextView handle touches on its spans; the two spans here
		// only change how the text is drawn.
		textView.setMovementMethod(LinkMovementMethod.getInstance());

		findViewById(R.id.cunli_regist_btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cunli_regist_btn_submit:
			submitRegister();
			break;
		// All three numbered buttons open CunliWebActivity and differ only in the integer extra
		// type: button1 sends 1, and button2 and button3 both send 2.
		case R.id.button1:
			Intent i2 = new Intent(this,
					CunliWebActivity.class);
			i2.putExtra("type", 1);
			startActivity(i2);
			break;
		case R.id.button2:
			Intent i3= new Intent(this,
					CunliWebActivity.class);
			i3.putExtra("type", 2);
			startActivity(i3);
			break;
		case R.id.button3:
			Intent i4= new Intent(this,
					CunliWebActivity.class);
			i4.putExtra("type", 2);
			startActivity(i4);
			break;

		default:
			break;
		}

	}

	/*
	 * 注册
	 */
	String mobileNo = null;
	String confirmPassword;

	/**
	 * Every field is read and trimmed first, so input made only of whitespace counts as blank and
	 * outer spaces never reach the checks or the request.
	 */
	private void submitRegister() {
		phoneNumber = phoneView.getText().toString().trim();
		nickname = nicknameView.getText().toString().trim();
		password = passwrodView.getText().toString().trim();
		confirmPassword = passwordaginView.getText().toString().trim();
		referralnumber = referralNumberView.getText().toString().trim();
		// With a referral number, mobileNo joins the phone and the referral with a slash: phone P
		// and referral R give P/R. Without one, mobileNo is the phone alone. It is built before
		// validation but is only sent after every check passes.
		if(!StringUtils.isEmpty(referralnumber)){
			mobileNo = phoneNumber+"/"+referralnumber;
		}else{
			mobileNo = phoneNumber;
		}
		
		// Checks run in a fixed order: phone, nickname, both passwords present, length,
		// whitespace, Chinese characters, match. The first failure shows a toast and returns, so
		// each tap shows at most one message.
		if (CommonUtils.isBlank(phoneNumber)) {
			AppLog.showShortToast(this, "手机号不能为空");
			return;
		} else if (!CommonUtils.isPhoneNumber(phoneNumber)) {
			AppLog.showShortToast(this, "请输入正确的手机号");
			return;
		}
		if (CommonUtils.isBlank(nickname)) {
			AppLog.showShortToast(this, "请输入用户名");
			return;
		} else if (CommonUtils.isDigitsOnly(nickname)) {
			AppLog.showShortToast(this, "昵称不能为纯数字");
			return;
		} else if (!CommonUtils.isValidUsername(nickname)) {
			AppLog.showShortToast(this, "昵称不能使用特殊字符");
			return;
		}

		if (CommonUtils.isBlank(password)) {
			AppLog.showShortToast(this, "请输入密码");
			return;
		} else if (CommonUtils.isBlank(confirmPassword)) {
			AppLog.showShortToast(this, "请输入确认密码");
			return;
		}

		// 检查密码长度，规则必须为6到16位
		if (password.length() < 6 || password.length() > 16) {
			// Reached when the trimmed password is outside 6 to 16 characters: 5 fails, 6 and 16
			// pass, 17 fails.
			AppLog.showShortToast(this, "密码长度必须为6~16位");
			return;
		}

		if (CommonUtils.containsWhitespace(password)) {
			AppLog.showShortToast(this, "密码不能包含空格");
			return;
		}

		if (CommonUtils.containsChinese(password)) {
			AppLog.showShortToast(this, "密码不能包含中文字符");
			return;
		}

		// The match is tested after the format checks, so a mismatch is reported only when the
		// first password is itself acceptable.
		if (!password.equals(confirmPassword)) {
			AppLog.showShortToast(this, "两次密码输入不一致");
			return;
		}

		// The loading indicator appears only after every check has passed; an early return never
		// shows it.
		showloading();

		// The confirmation is the value that is encrypted and sent as the password; the equality
		// check above makes its plain value the same as password. The field is overwritten, so
		// afterwards it holds the encrypted form.
		confirmPassword = EncryptUtils.getInstance().encrypt(confirmPassword);
		HashMap<String, String> args = new NullRemovingMap();
		args.put("laneUrl",
				"https://www.lending.example/invest/mobile/register.action");
		args.put("mobileNo", mobileNo);
		args.put("password", confirmPassword);
		args.put("type", "1");
		args.put("nickName", nickname);
		// Along with mobileNo and the encrypted password, the request carries type 1 and the
		// nickname; RegisterCallback receives this activity to handle the outcome.
		RequestHandler.create(this).fetch(args, false,
				new RegisterCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before any view setup so that finishActivity can reach this instance.
		me = this;
		setTitle("注册");
		setContentLayout(R.layout.cunli_regist);
		initViews();

	}

	protected void onResume() {
		super.onResume();

	}
}
