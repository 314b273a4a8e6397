/*
 * Opens CunliRegistAcitvity from the login screen and then finishes the login activity, which
 * removes it from the back stack. The intent is built on the static loginActivity reference.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 登录跳转注册点击事件
 * @ClassName LoginToRegisterListener
 *
 */
class LoginToRegisterListener implements View.OnClickListener{

	private final CunliLoginAcitvity activity;
	
	LoginToRegisterListener(CunliLoginAcitvity acitvity){
		this.activity = acitvity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(CunliLoginAcitvity.loginActivity,CunliRegistAcitvity.class);
		this.activity.startActivity(intent);
		this.activity.finish();

	}

}
