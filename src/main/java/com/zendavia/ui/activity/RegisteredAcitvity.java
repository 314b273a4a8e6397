/*
 * Registration form. initViews binds the four inputs, two agreement links, the agreement checkbox
 * and the next button, all routed to onClick, which dispatches on view id. register checks the
 * inputs in a fixed order and toasts only the first failure. When every check passes it posts the
 * phone number, nickname and encrypted password, and RegisterCallback2 handles the reply. A static
 * reference to the latest instance lets closeActivity end this screen from elsewhere.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.view.TopBarView;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.EncryptUtils;

import java.util.HashMap;

/**
 * Silences the deprecation warning from the single-argument Html.fromHtml used in initViews.
 */
@SuppressWarnings("deprecation")
public class RegisteredAcitvity extends BaseActivity implements View.OnClickListener {
	private static Activity activity;
	private EditText phoneInput;
	private EditText nickNameInput;
	private EditText passwordInput;
	private EditText confirmPasswordInput;
	String phone;
	String nickName;
	private String password;
	String confirmPassword;
	private CheckBox agreeCheckBox;
	/**
	 * Flipped on every checkbox click; onClick first applies its current value to the checkbox,
	 * then inverts it.
	 */
	boolean agreed = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setTitle("注册");
		setContentLayout(R.layout.activity_registered);

		TopBarView topbar = (TopBarView) findViewById(R.id.topbar);
		topbar.setup(getString(R.string.text_registered),
				"返回", "", true, false);
		topbar.setLiftOnclick(null);

		initViews();
	}

	public static void closeActivity() {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		activity.finish();
	}

	private void initViews() {
		phoneInput = (EditText) findViewById(R.id.registered_phone_num);
		nickNameInput = (EditText) findViewById(R.id.registered_nick_name);
		passwordInput = (EditText) findViewById(R.id.registered_password);
		confirmPasswordInput = (EditText) findViewById(R.id.registered_password1);
		TextView agreeText = (TextView) findViewById(R.id.forget_read_agreement);
		// The font tag is what gives the agreement name its color; Html.fromHtml turns the markup
		// into styled text.
		agreeText.setText(Html.fromHtml("同意《" +"<font color=#00FF00  >" + "示例金融会员注册与服务协议"
				+ "</font>" + "》"));
		agreeText.setOnClickListener(this);
		TextView agreeText1 = (TextView) findViewById(R.id.forget_read_agreement1);
		agreeText1.setText(Html.fromHtml("及《" +"<font color=#00FF00  >" + "示例金融服务与收费规则"
				+ "</font>" + "》"));
		agreeText1.setOnClickListener(this);

		agreeCheckBox = (CheckBox) findViewById(R.id.registered_agreement);
		agreeCheckBox.setOnClickListener(this);
		// Starts unchecked, so register refuses to submit until the box is ticked.
		agreeCheckBox.setChecked(false);

		findViewById(R.id.btn_next).setOnClickListener(this);
	}

	private void register() {
		// All four inputs are read again on every press of the next button.
		phone = phoneInput.getText().toString();
		nickName = nickNameInput.getText().toString();
		password = passwordInput.getText().toString();
		confirmPassword = confirmPasswordInput.getText().toString();
		// The branches form a chain, so only the first failing check is reported: a blank nickname
		// plus mismatched passwords shows only the nickname message.
		if(CommonUtils.isBlank(phone)) {
			AppLog.showShortToast(this, "手机号不能为空");
		} else if(!CommonUtils.isPhoneNumber(phone)) {
			AppLog.showShortToast(this, "请输入正确的手机号");
		} else if(CommonUtils.isBlank(nickName)) {
			AppLog.showShortToast(this, "请输入用户名");
		} else if(CommonUtils.isDigitsOnly(nickName)) {
			AppLog.showShortToast(this, "昵称不能为纯数字");
		} else if(!CommonUtils.isValidUsername(nickName)) {
			AppLog.showShortToast(this, "昵称不能使用特殊字符");
		} else if(CommonUtils.isBlank(password)) {
			AppLog.showShortToast(this, "请输入密码");
		} else if(!password.equals(confirmPassword)) {
			AppLog.showShortToast(this, "两次密码输入不一致");
		} else if(!agreeCheckBox.isChecked()) {
			AppLog.showShortToast(this, "请阅读条款");
		} else {
			// Encryption happens only after the equality check; since both inputs matched, the
			// encrypted confirmation is sent as the password.
			confirmPassword = EncryptUtils.getInstance().encrypt(confirmPassword);
			HashMap<String, String> data = new NullRemovingMap<String, String>();
			data.put("laneUrl", "https://www.lending.example/invest/mobile/register.action");
			data.put("mobileNo", phone);
			data.put("password", confirmPassword);
			data.put("type", "1");
			data.put("nickName", nickName);
			RequestHandler.create(this).fetch(data, true,
					new RegisterCallback2(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_read_agreement:
			Intent intent = new Intent(RegisteredAcitvity.this,
					WebActivity.class);
			// The two links differ only in this type extra: 1 here, 2 for the second link.
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		case R.id.forget_read_agreement1:
			Intent intent1 = new Intent(RegisteredAcitvity.this,
					WebActivity.class);
			intent1.putExtra("type", 2);
			startActivity(intent1);
			break;
		case R.id.registered_agreement:
			if (agreed) {
				// Trace: agreed starts true, so the first click sets the box checked and agreed
				// false; the next click unchecks it and sets agreed true.
				agreeCheckBox.setChecked(agreed);
				agreed = false;
			} else {
				agreeCheckBox.setChecked(agreed);
				agreed = true;
			}
			break;
		case R.id.btn_next:
			register();
			break;
		}
	}
}
