/*
 * Opens CunliPhoneNumActivity from the login screen. Unlike LoginToRegisterListener it does not
 * finish the login activity, so back returns to it.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 登录获取手机验证码点击事件
 * @ClassName LoginToPhoneListener
 *
 */
class LoginToPhoneListener implements View.OnClickListener{

	private final CunliLoginAcitvity activity;
	
	LoginToPhoneListener(CunliLoginAcitvity acitvity){
		this.activity = acitvity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(CunliLoginAcitvity.loginActivity,
				CunliPhoneNumActivity.class);
		activity.startActivity(intent);

	}

}
