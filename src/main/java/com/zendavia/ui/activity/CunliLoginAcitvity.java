/*
 * Password login screen: submitLogin checks the fields, encrypts the password, stores the name and
 * the encrypted password in SettingsStore and sends the login request to LoginResultCallback.
 * saveLoginUser stores the logged-in user in DbManager and SettingsStore, binds the push alias and
 * then routes to pattern setup or to pattern unlock. The static loginActivity is assigned in
 * onCreate and is used as the context by every other method, so it must be set first.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.User;
import com.zendavia.ui.view.CircleImageView;
import com.zendavia.ui.view.ClearEditText;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.EncryptUtils;
import com.zendavia.utils.ImageOptions;
import com.zendavia.utils.SettingsStore;

import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;

public class CunliLoginAcitvity extends BaseActivity {
	static Activity loginActivity;

	ClearEditText nameInput;
	EditText passwordInput;
	boolean pending = false;

	private CircleImageView avatarView;
	private FinalBitmap fb;


	ImageView clearNameView;// 清空用户名
	ImageView clearPasswordView;// 清空密码

	private String userName;// 登陆名
	private String password;// 密码
	private User user;

	/**
	 * Besides saving the user, this writes the profile fields read by other screens, marks the app
	 * as logged in and clears the password field and keyboards before the screen is switched.
	 */
	void saveLoginUser(User currentUser) {
		DbManager dbManager = DbManager.open(CunliLoginAcitvity.loginActivity);
		dbManager.saveUser(currentUser);
		SettingsStore.getInstance(CunliLoginAcitvity.loginActivity).setString("",currentUser.getUid());
		SettingsStore.getInstance(CunliLoginAcitvity.loginActivity).setString("LoginUserName",currentUser.getNickName());
		SettingsStore.getInstance(CunliLoginAcitvity.loginActivity).setString("LoginPhoneNum",currentUser.getMobileNo());
		if (currentUser.getUrl() != null) {
			SettingsStore.getInstance(CunliLoginAcitvity.loginActivity).setString("LoginImage", currentUser.getUrl());
		} else {
			// Without an avatar URL, the literal string "null" is stored rather than leaving the
			// key unset.
			SettingsStore.getInstance(CunliLoginAcitvity.loginActivity).setString("LoginImage", "null");
		}
		SettingsStore.getInstance(CunliLoginAcitvity.loginActivity).setString("Ifshiming",String.valueOf(currentUser.getIfshiming()));
		SettingsStore.getInstance(CunliLoginAcitvity.loginActivity).setInt("UserType",currentUser.getUserType());
		SettingsStore.getInstance(CunliLoginAcitvity.loginActivity).setBoolean(AppSettings.loginFlagKey, true);
		AppSettings.currentAccount = currentUser.getUid();
		// Uses the user id as the push alias, with results going to PushTagAliasCallback.
		JPushInterface.setAlias(CunliLoginAcitvity.loginActivity, currentUser.getUid(),new PushTagAliasCallback(this));// 绑定极光推送对象用于获取个人推送消息
		AppSettings.isLoggedIn = true;
		// The value under the mobile-number key is the encoded gesture pattern written by the lock
		// screens, so a non-empty value means a pattern already exists.
		String username = SettingsStore.getInstance(
				CunliLoginAcitvity.loginActivity).getString(
				currentUser.getMobileNo());
		Boolean isForgetPw = SettingsStore.getInstance(
				CunliLoginAcitvity.loginActivity).getBooleanDefaultTrue(
				"forgetpassword");
		passwordInput.setText("");
		CommonUtils.hideKeyboard(nameInput,
				CunliLoginAcitvity.loginActivity);
		CommonUtils.hideKeyboard(passwordInput,
				CunliLoginAcitvity.loginActivity);

		// No stored pattern sets lockfalg to 101 and opens setup with type 1, where back is
		// blocked; otherwise lockfalg becomes 100 and the unlock screen opens. Both paths finish
		// this screen.
		if (username == null || "".equals(username)) {
			SettingsStore.getInstance(CunliLoginAcitvity.loginActivity)
					.setInt("lockfalg", 101);
			Intent intent = new Intent(CunliLoginAcitvity.loginActivity, CunliLockSetupActivity.class);
			intent.putExtra("setshoushitype", 1); // 1登陆后创建
			startActivity(intent);
			finish();
		}else{
			SettingsStore.getInstance(CunliLoginAcitvity.loginActivity)
			.setInt("lockfalg", 100);
			startActivity(new Intent(CunliLoginAcitvity.loginActivity,
					CunliLockLoginActivity.class));// 跳转手势解锁
			finish();
		}
		// 存储的手势密码不写入日志
		AppLog.logVerbose("用户名   username  =  "+(username == null ? null : "***")+"跳转标记   forgetpassword  =  "+isForgetPw);
	}

	final void submitLogin() {
		userName = nameInput.getText().toString();
		password = passwordInput.getText().toString();
		// The name is checked first, so with both fields blank only the name toast appears.
		if (CommonUtils.isBlank(userName)) {
			AppLog.showShortToast(CunliLoginAcitvity.loginActivity,"用户名不能为空");
		} else if (CommonUtils.isBlank(password)) {
			AppLog.showShortToast(CunliLoginAcitvity.loginActivity,"密码不能为空");
		} else {
			// 显示正在登陆操作
			showloading();
			// From here the password field holds the encrypted form, and that form is what gets
			// stored and sent.
			password = EncryptUtils.getInstance().encrypt(password);
			SettingsStore.getInstance(CunliLoginAcitvity.loginActivity)
					.setString("loginname", userName);
			SettingsStore.getInstance(CunliLoginAcitvity.loginActivity)
					.setString("loginpow", password);
			final String loginurl = "https://www.p2p-lending.example/invest/mobile/login.action";
			HashMap<String, String> map = new NullRemovingMap();
			map.put("laneUrl", loginurl);
			map.put("name", userName);
			map.put("password", password);
			RequestHandler.create(CunliLoginAcitvity.loginActivity).fetch(map,
					true,new LoginResultCallback(this));
		}
	}

	/**
	 * 加载头像
	 * 
	 * @param input
	 */
	protected void loadAvatar(String input) {
		// Does nothing for empty input or when no user is stored. Typing the stored nickname or
		// mobile number shows that user's avatar, or the default header when there is no URL; any
		// other text shows the default header.
		if (input != null && input.length() > 0 && user != null) {
			if (user.getNickName().equals(input)
					|| user.getMobileNo().equals(input)) {
				String avatarUrl = user.getUrl();
				if (avatarUrl != null) {
					ImageLoader.getInstance().displayImage(avatarUrl,
							avatarView, ImageOptions.displayOptions);
				} else {
					avatarView.setImageResource(R.drawable.default_header);
				}
			} else {
				avatarView.setImageResource(R.drawable.default_header);
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("登录");
		// Set before FinalBitmap.create and DbManager.open, which both take this static reference.
		loginActivity = CunliLoginAcitvity.this;
		setContentLayout(R.layout.activity_cunli_login);
		nameInput = (ClearEditText) findViewById(R.id.nameInput);
		passwordInput = (EditText) findViewById(R.id.passwordInput);
		avatarView = (CircleImageView) findViewById(R.id.ivHeadView);

		clearNameView = (ImageView) findViewById(R.id.clearNameView);
		clearPasswordView = (ImageView) findViewById(R.id.clearPasswordView);
		fb = FinalBitmap.create(CunliLoginAcitvity.loginActivity);
		// Loaded once here; loadAvatar compares typed names against this user.
		user = DbManager.open(CunliLoginAcitvity.loginActivity).getCurrentUser();

		nameInput.setOnFocusChangeListener(new LoginFocusChangeListener(this));
		passwordInput.addTextChangedListener(new LoginPhoneTextWatcher(this));

		clearNameView.setOnClickListener(new LoginPasswordToggleClickListener(this));
		clearPasswordView.setOnClickListener(new LoginClearClickListener(this));
		findViewById(R.id.btn_submit).setOnClickListener(new LoginNextClickListener(this));

		TextView rightTv = getbtn_right();
		rightTv.setText("注册");
		rightTv.setOnClickListener(new LoginToRegisterListener(this));

		findViewById(R.id.fastLoginTv).setOnClickListener(new LoginToPhoneListener(this));
	}
}
