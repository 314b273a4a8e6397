/*
 * Shows the stored user's real name, nickname and real-name verification status, and sends taps on
 * to the phone and email binding screens. onCreate fills the views from the database user. Every
 * onResume logs in again with the stored nickname and password, then reapplies the status from the
 * "Ifshiming" setting. Because onResume runs after onCreate, the setting wins over the database
 * value whenever it is "1" or "0".
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.SettingsStore;

import java.util.HashMap;

/**
 * 
 * 账户详情Activity
 */
public class CunliAccountDetailsActivity extends BaseActivity implements View.OnClickListener
{	
	/**
	 * 绑定手机按钮
	 */
	private RelativeLayout bindPhoneLayout;
	/**
	 * 绑定邮箱按钮
	 */
	private RelativeLayout emailLayout;
	/**
	 * 实名认证
	 */
	private RelativeLayout realNameLayout;
	/**
	 * Shared by the click branches and reassigned on each tap.
	 */
	Intent intent;
	/**
	 * 真实姓名
	 */
	private TextView realNameView;
	/**
	 * 邮箱
	 */
	TextView emailView;
	/**
	 * 额外信息
	 */
	TextView extraView;
	private TextView nickNameView;
	/**
	 * 验证状态
	 */
	private TextView verifyStatusView;
	private User user;	
	/**
	 * Package-visible and never assigned in this class. The phone-binding screen opens only when
	 * both numbers are non-null.
	 */
	String mobileNo;
	String secondaryMobileNo;
	private String loginNickName;
	private String loginPassword;

	/**
	 * When no user is stored, the previous loginNickName and loginPassword values are sent, and
	 * these are null on first use. The reply goes to AccountDetailsCallback.
	 */
	private void reloginUser() {
		showloading();
		if (user != null) {
			loginNickName = user.getNickName();
			loginPassword = user.getPassword();
		}
		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "https://www.lending.example/invest/mobile/login.action");
		params.put("name", loginNickName);
		params.put("password", loginPassword);
		RequestHandler.create(this).fetch(params, false, new AccountDetailsCallback(this));
	}

	protected void saveUser(User user) {
	    DbManager.open(this).saveUser(user);
	}
		@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.bind_phone_view://绑定手机
			
			intent = new Intent(this, CunliBindPhoneActivity.class);
			// If either number is missing, the tap does nothing.
			if(mobileNo != null && secondaryMobileNo !=null){
				intent.putExtra("mobileNo", mobileNo);
				intent.putExtra("mobileNo1", secondaryMobileNo);
				startActivity(intent);
			}
			break;
		case R.id.bind_email_view:
			//绑定邮箱
			intent = new Intent(this, CunliBindEmailActivity.class);
			// Every email-binding start passes an empty transId.
			intent.putExtra("transId", "");
			startActivity(intent);
			break;
		
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitle("账户详情");
		setContentLayout(R.layout.cunli_ac_account_details);
		
		bindPhoneLayout = (RelativeLayout) findViewById(R.id.bind_phone_view);
		emailLayout = (RelativeLayout) findViewById(R.id.bind_email_view);
		realNameLayout = (RelativeLayout) findViewById(R.id.real_name_view);
		realNameView = (TextView) findViewById(R.id.real_name_text);
		nickNameView = (TextView) findViewById(R.id.nick_name_text);
		verifyStatusView = (TextView) findViewById(R.id.verify_status_text);
		emailView = (TextView) findViewById(R.id.email_text);
		extraView = (TextView) findViewById(R.id.extra_text);
		
		bindPhoneLayout.setOnClickListener(this);
		emailLayout.setOnClickListener(this);
		
		user = DbManager.open(this).getCurrentUser();
		
			if (user != null) {
				realNameView.setText(user.getRealName());
				nickNameView.setText(user.getNickName());
				
			}
			// Values other than 1 or 0, or no stored user, leave the status text and the
			// realNameLayout tap handler unset.
			if (user != null && user.getIfshiming() == 1 ) {
				
				verifyStatusView.setText("已认证");
				realNameLayout.setOnClickListener(new AccountDetailsIdentityClickListener(this));  // 已实名认证
				
			}else if (user != null && user.getIfshiming() == 0) {
				
				verifyStatusView.setText("没有实名认证");
				realNameLayout.setOnClickListener(new AccountDetailsRealNameClickListener(this));  //  未实名认证
				
			}
	
	}  
	
	
	
	/**
	 * 刷新用户信息并更新实名认证状态
	 */
	@Override
	protected void onResume() {
		// Refreshes the user with a login request every time this screen comes back, not only the
		// first time.
		reloginUser();
		SettingsStore store = SettingsStore.getInstance(this);
		String Ifshiming = store.getString("Ifshiming");
		// A missing setting keeps whatever onCreate set from the database user.
		if (Ifshiming != null) {
			if (Ifshiming.equals("1")) {
		
				verifyStatusView.setText("已认证");
				realNameLayout.setOnClickListener(new AccountDetailsIdentityVerClickListener(this));
				
			}else if (Ifshiming.equals("0")) {
				
				verifyStatusView.setText("没有实名认证");
				realNameLayout.setOnClickListener(new RealNameClickListener(this));
				
			}
		}
		super.onResume();
	}
}
