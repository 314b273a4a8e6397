/*
 * Change-password screen. The submit button's SetLoginPasswordClickListener calls
 * submitPasswordChange, which validates the three fields, encrypts all three with EncryptUtils and
 * posts them with the current account uid for SetLoginPasswordCallback. saveUser and
 * loginWithPassword both use the static currentActivity as their context. loginWithPassword logs
 * in under the name taken from the "name" intent extra, and LoginPasswordUserCallback handles that
 * reply.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.EncryptUtils;
import com.zendavia.utils.SettingsStore;

import java.util.HashMap;

/**
 * 修改登录密码
 */
public class CunliSetLoginPasswordActivity extends BaseActivity {
	/**
	 * Most recently created instance, used by the static logoutAndFinish and as the context for
	 * saveUser and loginWithPassword.
	 */
	private static Activity currentActivity;

	String newPassword; // 新密码
	private String confirmPassword; // 确认密码
	private EditText newPasswordEdit; // 新密码编辑框
	private EditText confirmPasswordEdit; // 确认密码编辑框
	private EditText oldPasswordEdit; // 原密码编辑框
	private String userName;
	private String oldPassword; // 旧密码
	private String uid;

	/** *****************************UI绑定相关************************************ */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		currentActivity = this;
		this.setTitle("修改登录密码");
		this.setContentLayout(R.layout.activity_set_login_password_page);
		Intent intent = getIntent();
		userName = intent.getStringExtra("name");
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
		newPasswordEdit = (EditText) findViewById(R.id.edit_new_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.edit_confirm_password);
		oldPasswordEdit = (EditText) findViewById(R.id.edit_old_password);
		View submitButton = findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new SetLoginPasswordClickListener(this));
	}

	/***************************** 事件处理相关************************************* */

	/**
	 * 提交修改密码
	 */
	final void submitPasswordChange() {

		// 获取编辑框的字符串
		newPassword = newPasswordEdit.getText().toString();
		confirmPassword = confirmPasswordEdit.getText().toString();
		oldPassword = oldPasswordEdit.getText().toString();
		uid = AppSettings.currentAccount;

		// 校验为空
		if (CommonUtils.isBlank(oldPassword)) {
			AppLog.showShortToast(this, "请输入原密码");
			return;
		} else if (CommonUtils.isBlank(newPassword)) {
			AppLog.showShortToast(this, "请输入新密码");
			return;
		} else if (newPassword.length() < 6 || newPassword.length() > 16) {
			AppLog.showShortToast(this, "密码长度必须为6~16位");
			return;
		} else if (CommonUtils.containsWhitespace(newPassword)) {
			AppLog.showShortToast(this, "密码不能包含空格");
			return;
		} else if (CommonUtils.containsChinese(newPassword)) {
			AppLog.showShortToast(this, "密码不能包含中文字符");
			return;

		} else if (oldPassword.equals(newPassword)) {
			AppLog.showShortToast(this, "新密码与旧密码一致");
			return;
		} else if (!newPassword.equals(confirmPassword)) {
			AppLog.showShortToast(this, "两次密码输入不一致");
			return;
		}

		showloading();

		// All three fields are replaced by their encrypted form, so after a submit they no longer
		// hold plain text.
		confirmPassword = EncryptUtils.getInstance().encrypt(confirmPassword);
		oldPassword = EncryptUtils.getInstance().encrypt(oldPassword);
		newPassword = EncryptUtils.getInstance().encrypt(newPassword);
		// 提交修改，新旧密码，手机号码
		HashMap<String, String> postParams = new NullRemovingMap();
		postParams.put("laneUrl", "https://www.p2p-lending.example/invest/mobile/updatePassword.action");
		postParams.put("oldPassword", oldPassword);
		postParams.put("newPassword1", newPassword);
		postParams.put("newPassword2", confirmPassword);
		postParams.put("uid", uid);
		// Only the parameter keys are logged, never the values.
		AppLog.logVerbose("map====" + postParams.keySet());
		RequestHandler handler = RequestHandler.create(this);
		handler.fetch(postParams, false, new SetLoginPasswordCallback(this));
	}

	protected void saveUser(User user) {
		// Persists the user through DbManager, using currentActivity as the context.
		DbManager dbManager = DbManager.open(currentActivity);
		dbManager.saveUser(user);
	}

	/**
	 * Logs in with the intent's user name and the password exactly as passed; the caller decides
	 * what form it takes.
	 */
	protected void loginWithPassword(String password) {
		HashMap<String, String> postParams = new NullRemovingMap();
		postParams.put("laneUrl", "https://www.p2p-lending.example/invest/mobile/login.action");
		postParams.put("name", userName);
		postParams.put("password", password);
		RequestHandler handler = RequestHandler.create(currentActivity);
		handler.fetch(postParams, false, new LoginPasswordUserCallback(this));
	}

}
