/*
 * Final step of resetting a password. onCreate takes the account name and verification code from
 * the launching Intent, and the next button's listener calls submitPassword. That method checks
 * the two entries, encrypts the password and posts it with the name and code; SetPasswordCallback2
 * handles the reply.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.zendavia.R;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.view.TopBarView;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.EncryptUtils;

import java.util.HashMap;

public class SetPasswordActivity extends BaseActivity {
     
	
	/**
	 * Static reference to the current instance, set in onCreate.
	 */
	private static  Activity activity;
	private EditText  et_set_pwd_new_pwd,et_set_pwd_new_pwd_two;
	private String  name,newpwd,newpwdonce;
	private String verifyCode;
	

	private void initViews() {
		et_set_pwd_new_pwd  = (EditText) findViewById(R.id.et_set_pwd_new_pwd);
		et_set_pwd_new_pwd_two = (EditText) findViewById(R.id.et_set_pwd_new_pwd_two);
		findViewById(R.id.btn_next).setOnClickListener(new PasswordSubmitClickListener(this));
	}

	/**
	 * A blank first entry or a mismatch toasts and returns before any request. The blank check
	 * covers both entries, since equal entries are blank together.
	 */
	final void submitPassword() {
		newpwd = et_set_pwd_new_pwd.getText().toString();
		newpwdonce = et_set_pwd_new_pwd_two.getText().toString();
		
		if (CommonUtils.isBlank(newpwd)) {
			AppLog.showShortToast(this, "请输入密码");
			return;
		}
		if (!newpwd.equals(newpwdonce)) {
			AppLog.showShortToast(this, "两次密码输入不一致");
			return;
		}
		
		
		// Only the confirmation copy is encrypted and sent; the two are equal at this point, and
		// newpwd keeps the plain text.
		newpwdonce = EncryptUtils.getInstance().encrypt(newpwdonce);
		
		HashMap<String, String> params = new NullRemovingMap();
        params.put("laneUrl", "https://www.lending.example/invest/mobile/resetpassword.action");
        params.put("mobileNo", name);
        params.put("password", newpwdonce);
        params.put("verifyCode", verifyCode);
        RequestHandler.create(this).fetch(params, true, new SetPasswordCallback2(this));
        
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		
		// Both extras are read once here and reused unchanged by every submit.
		name = getIntent().getStringExtra("name");
		verifyCode = getIntent().getStringExtra("verifyCode");
		
		setContentView(R.layout.activity_safe_set_pwd_two);
		TopBarView mTopBarView = (TopBarView) findViewById(R.id.cunli_yue_accountmoney_topbar);
		mTopBarView.setup(getString(R.string.str_regist_2),
				"返回", "", true, false);
		mTopBarView.setLiftOnclick(null);
		
		initViews();
	}

	
	
}
