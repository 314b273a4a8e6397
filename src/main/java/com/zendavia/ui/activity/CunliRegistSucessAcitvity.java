/*
 * Last step of registration: it shows the nickname passed in the starting Intent's nickName extra
 * and offers a button that leads to login. onCreate reads the extra before initViews, which puts
 * the nickname into the TextView and hides the left title button. A tap on the login button clears
 * the global login flag, starts CunliLoginAcitvity and then closes this screen through the static
 * instance.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.ui.base.BaseActivity;

public class CunliRegistSucessAcitvity extends BaseActivity implements
		OnClickListener {
	private static Activity me = null;
	private TextView tv_nickname;
	private Button loginButton;
	private String nickName;
	boolean b_rootorlogo = true;
	public static void finishActivity() {
		if (me != null && !me.isFinishing()) {
			me.finish();
		}
	}

	private void initViews() {
		tv_nickname = (TextView) findViewById(R.id.cunli_regist_sucess_tv_nickname);
		loginButton = (Button) findViewById(R.id.cunli_regist_sucess_btn_login);
		tv_nickname.setText(nickName);
		loginButton.setOnClickListener(this);
		hidebtn_left();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cunli_regist_sucess_btn_login:
			// The global flag stays cleared until login succeeds. This screen is then closed through the
			// static reference.
			com.zendavia.global.AppSettings.isLoggedIn = false;
			Intent intent = new Intent(CunliRegistSucessAcitvity.this,
					CunliLoginAcitvity.class);
			startActivity(intent);
			finishActivity();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		me = this;
		setTitle("完成注册");
		setContentLayout(R.layout.cunli_regist_sucess);
		// Must run before initViews, which copies nickName into the TextView; when the extra is
		// missing, nickName stays null.
		nickName = getIntent().getStringExtra("nickName");
		initViews();
	}
}
