/*
 * Screen for changing the payment password. onCreate stores the instance in a static field,
 * inflates the layout and gives the confirm button a listener built with this activity.
 * submitChange checks the three fields in a fixed order, encrypts them and sends one request. The
 * checks stop at the first failure and show a single toast, so no request goes out unless every
 * rule passes. clearLoginAndFinish uses the static instance to clear the stored login flag and
 * close the latest copy of this screen without needing a reference to it.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.EncryptUtils;
import com.zendavia.utils.SettingsStore;

import java.util.HashMap;

public class CunliSetPayPasswordActivity extends BaseActivity {	
	
	/**
	 * Overwritten on every onCreate and never cleared in this class, so clearLoginAndFinish only
	 * ever acts on the most recently created instance.
	 */
	private static Activity activeInstance;
	
	private EditText newPasswordEdit,confirmPasswordEdit,oldPasswordEdit;
	private String newPassword,confirmPassword,oldPassword,uid;
	
	/**
	 * Does nothing when there is no instance or it is already finishing; otherwise the LOGIN
	 * preference is set to false before the screen closes.
	 */
	public static void clearLoginAndFinish() {
		if (activeInstance != null && !activeInstance.isFinishing()) {
			SettingsStore.getInstance(activeInstance).setBoolean("LOGIN", false);
			activeInstance.finish();
		}
	}
	
	private void initViews(){
		newPasswordEdit = (EditText) findViewById(R.id.passwordEdit);
		confirmPasswordEdit = (EditText) findViewById(R.id.confirmPasswordEdit);
		oldPasswordEdit = (EditText) findViewById(R.id.oldPasswordEdit);
		findViewById(R.id.confirmBtn).setOnClickListener(new SetPayPasswordClickListener(this));
	}
	
	/**
	 * The inputs and the account id from the global settings are read at submit time, not cached,
	 * so each tap sees the current edit-box contents.
	 */
	final void submitChange(){
		newPassword = newPasswordEdit.getText().toString();
		confirmPassword = confirmPasswordEdit.getText().toString();
		oldPassword = oldPasswordEdit.getText().toString();
		uid = AppSettings.currentAccount;
		
		if (CommonUtils.isBlank(oldPassword)) {
			AppLog.showShortToast(this, "请输入原密码");
			return;
		}
		else if (CommonUtils.isBlank(newPassword)) {
			AppLog.showShortToast(this, "请输入新密码");
			return;
		}
		else if (newPassword.length() < 6 || newPassword.length() > 16) {
			AppLog.showShortToast(this, "密码长度必须为6~16位");
			return;
		}
		else if (CommonUtils.containsWhitespace(newPassword)) {
			AppLog.showShortToast(this, "密码不能包含空格");
			return;
		}
		else if (CommonUtils.containsChinese(newPassword)) {
			AppLog.showShortToast(this, "密码不能包含中文字符");
			return;
		}
		else if (oldPassword.equals(newPassword)) {
			AppLog.showShortToast(this, "新密码与旧密码一致");
			return;
		}
		else if (!newPassword.equals(confirmPassword)) {
			AppLog.showShortToast(this, "两次密码输入不一致");
			return;
		}

		// The fields are overwritten with their encrypted forms; a later submit reads the edit
		// boxes again, so it never encrypts an already encrypted value.
		showloading();
		confirmPassword = EncryptUtils.getInstance().encrypt(confirmPassword);
		oldPassword = EncryptUtils.getInstance().encrypt(oldPassword);
		newPassword = EncryptUtils.getInstance().encrypt(newPassword);
		
		// The target address goes in as the laneUrl entry next to the form fields, and the
		// response goes to SetPayPasswordCallback built with this activity.
		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "https://www.lending.example/invest/mobile/updatePayPassword.action");
		params.put("oldPayPassword", oldPassword);
		params.put("newPayPassword1", newPassword);
		params.put("newPayPassword2", confirmPassword);
		params.put("uid", uid);

		RequestHandler.create(this).fetch(params, false, new SetPayPasswordCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activeInstance = this;
		setTitle("修改支付密码");
		setContentLayout(R.layout.set_pay_password);

		initViews();
	}
}
