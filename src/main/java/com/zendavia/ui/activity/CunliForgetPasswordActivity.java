/*
 * Resets the payment password as the last step of a recovery flow. The mobile number and
 * verification code arrive as intent extras from the previous screen, and the reset button calls
 * submitReset. On valid input the encrypted password is sent together with them, and
 * ForgetPasswordResponse receives the result. clearLoginAndFinish lets other classes clear the
 * stored LOGIN flag and finish the latest instance through the static reference.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;
import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.EncryptUtils;
import com.zendavia.utils.SettingsStore;

import java.util.HashMap;

/**
 * 重置支付密码
 * 
 */
public class CunliForgetPasswordActivity extends BaseActivity {

	/** 密码 */
	private EditText passwordInput;
	/** 确认密码 */
	private EditText confirmInput;
	/** 密码 */
	private String password;
	/** 确认密码 */
	private String confirmPassword;
	/** 用户账号(手机号) */
	private String mobileNo;
	private String verifyCode;
	/**
	 * Holds the most recently created instance; clearLoginAndFinish does nothing when it is null
	 * or already finishing.
	 */
	private static Activity activity;

	public static void clearLoginAndFinish() {
		if (activity != null && !activity.isFinishing()) {
			SettingsStore.getInstance(activity).setBoolean("LOGIN",
					false);
			activity.finish();
		}
	}

	/**
	 * 初始化ui控件
	 */
	private void bindViews() {
		passwordInput = (EditText) findViewById(R.id.repasswordTv);
		confirmInput = (EditText) findViewById(R.id.re_ConfirmInput);
		findViewById(R.id.resetConfirmBt).setOnClickListener(
				new ForgetPasswordClickListener(this));
	}

	/**
	 * 提交验证，包含格式校验
	 */
	final void submitReset() {
		password = passwordInput.getText().toString();
		confirmPassword = confirmInput.getText().toString();
		if (CommonUtils.isBlank(password)) {
			AppLog.showShortToast(this, "请输入密码");
		} else if (CommonUtils.isBlank(confirmPassword)) {
			AppLog.showShortToast(this, "请输入确认密码");
		} else if (password.length() < 6 || password.length() > 16) {
			AppLog.showShortToast(this, "密码长度必须为6~16位");
		} else if (CommonUtils.containsWhitespace(password)) {
			AppLog.showShortToast(this, "密码不能包含空格");
		} else if (CommonUtils.containsChinese(password)) {
			AppLog.showShortToast(this, "密码不能包含中文字符");
		} else if (!password.equals(confirmPassword)) {
			AppLog.showShortToast(this, "两次密码输入不一致");
		} else {
			showloading();
			// Only confirmPassword is encrypted and sent; by this point it equals password, so
			// both hold the same text.
			confirmPassword = EncryptUtils.getInstance().encrypt(
					confirmPassword);
			HashMap<String, String> dataMap = new NullRemovingMap();
			dataMap.put("laneUrl",
					"https://www.p2p-lender.example/invest/mobile/resetZhiPassword.action");
			dataMap.put("mobileNo", mobileNo);
			dataMap.put("newPayPassword1", confirmPassword);
			dataMap.put("verifyCode", verifyCode);
			RequestHandler.create(CunliForgetPasswordActivity.this).fetch(
					dataMap, false,
					new ForgetPasswordResponse(CunliForgetPasswordActivity.this));

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// The account number is read from the extra named name, not mobileNo.
		mobileNo = getIntent().getStringExtra("name");
		verifyCode = getIntent().getStringExtra("verifyCode");
		setTitle("重置支付密码");
		setContentLayout(R.layout.cunli_mine_reset_pay_password_two);
		bindViews();
	}
}
