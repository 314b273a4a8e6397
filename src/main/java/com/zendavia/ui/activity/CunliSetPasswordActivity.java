/*
 * Reset-password step of the forgot-password flow. onCreate takes the mobile number and verify
 * code from the intent, and the submit listener calls submitReset. submitReset validates the two
 * fields, encrypts only the confirmation, and posts it with the mobile number and code for
 * SetPasswordCallback. A static currentActivity lets logoutAndFinish close the screen from
 * elsewhere.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zendavia.R;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.EncryptUtils;
import com.zendavia.utils.SettingsStore;

import java.util.HashMap;

/**
 * 忘记登录密码之设置新密码
 */
public class CunliSetPasswordActivity extends BaseActivity  {

	private EditText passwordEdit; // 密码框
	private EditText confirmEdit; // 确认密码框
	private String confirmPassword; // 确认密码
	private String password; // 新密码
	private String mobileNo;
	private String verifyCode;
	/**
	 * Most recently created instance, reachable from the static logoutAndFinish.
	 */
	private static Activity currentActivity;

	/** *****************************UI绑定相关************************************ */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		mobileNo = getIntent().getStringExtra("name");
		verifyCode  = getIntent().getStringExtra("verifyCode");		
		setTitle("重置密码");
		setContentLayout(R.layout.activity_set_password_page);
		bindViews();
	}

	/**
	 * Does nothing when no instance exists or it is already finishing; otherwise it clears LOGIN
	 * and finishes the activity.
	 */
	public static void logoutAndFinish() {
		if (currentActivity != null) {
			if (currentActivity.isFinishing()) {
				return;
			}
			SettingsStore.getInstance(currentActivity).setBoolean("LOGIN", false);
			currentActivity.finish();
		}
	}

	/**
	 * 绑定页面控件对象
	 */
	private void bindViews() {
		// 获取控件对象
		passwordEdit = (EditText) findViewById(R.id.edit_new_password);
		confirmEdit = (EditText) findViewById(R.id.edit_confirm_password);
		View submitButton = findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new SetPasswordClickListener(this));
	}

	/***************************** 事件处理相关************************************* */

	/**
	 * 提交修改密码
	 */
	final void submitReset() {

		// 获取编辑框的字符串
		password = passwordEdit.getText().toString();
		confirmPassword = confirmEdit.getText().toString();

		// 校验为空
		if (CommonUtils.isBlank(password)) {
			AppLog.showShortToast(this, "请输入密码");
			return;
		} else if (CommonUtils.isBlank(confirmPassword)) {
			AppLog.showShortToast(this, "请输入确认密码");
			return;
		} else if (password.length() < 6 || password.length() > 16) {
			AppLog.showShortToast(this, "密码长度必须为6~16位");
			return;
		} else if (CommonUtils.containsChinese(password)) {
			AppLog.showShortToast(this, "密码不能包含中文字符");
			return;

		} else if (CommonUtils.containsWhitespace(password)) {
			AppLog.showShortToast(this, "密码不能包含空格");
			return;

		} else if (!password.equals(confirmPassword)) {
			AppLog.showShortToast(this, "两次密码输入不一致");
			return;

		}

		showloading();

		// The two values are equal by now, so sending the encrypted confirmation sends the new
		// password, while the password field keeps the plain text.
		confirmPassword = EncryptUtils.getInstance().encrypt(confirmPassword);

		// 提交修改
		HashMap<String, String> postParams = new NullRemovingMap();
		postParams.put("laneUrl", "https://www.p2p-lending.example/invest/mobile/resetpassword.action");
		// mobileNo and verifyCode are passed on unchanged from the intent extras.
		postParams.put("mobileNo", mobileNo);
		postParams.put("password", confirmPassword);
		postParams.put("verifyCode", verifyCode);
		RequestHandler handler = RequestHandler.create(this);
		handler.fetch(postParams, false, new SetPasswordCallback(this));
	}

}
