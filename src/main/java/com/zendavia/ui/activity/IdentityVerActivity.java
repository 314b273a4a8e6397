/*
 * Collects a name and an ID number and sends them, with the current account, to the confirmName
 * endpoint through RequestHandler. The reply goes to IdentitySmsCallback. The verify button's
 * IdentityVerifyClickListener is given this activity, so it can reach the package-visible inputs
 * and verifyName.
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
import com.zendavia.ui.view.TopBarView;
import com.zendavia.utils.SettingsStore;

import java.util.HashMap;

/**
 * 实名认证页面
 * */
public class IdentityVerActivity extends BaseActivity {
	
	static Activity currentActivity;
	/**
	 * Clears the stored LOGIN flag and finishes the remembered instance, unless there is none or
	 * it is already finishing.
	 */
	public static void clearLoginAndFinish() {
		if (currentActivity != null && !currentActivity.isFinishing()) {
			SettingsStore.getInstance(currentActivity).setBoolean("LOGIN", false);
			currentActivity.finish();
		}
	}
	String mobileNo;
	EditText nameInput;

	EditText idCardInput;

	/**
	 * The keys raleName and IdCard are sent exactly as spelled here. Unlike the other screens'
	 * requests, this one passes true as fetch's second argument.
	 */
	final void verifyName(String realName, String idCardNo) {
		HashMap<String, String> paras = new NullRemovingMap();
		paras.put("laneUrl", "https://www.invest-portal.example/invest/mobile_se/confirmName.action");
		paras.put("uid", AppSettings.currentAccount);
		paras.put("raleName", realName);
		paras.put("IdCard", idCardNo);
		RequestHandler.create(this).fetch(paras, true,
				new IdentitySmsCallback(this));
	}

	private void initViews() {
		TopBarView topbar_cunli = (TopBarView) findViewById(R.id.topBarView);
		topbar_cunli.setup("实名认证", "返回", "",
				true, false);

		topbar_cunli.setLiftOnclick(null);
		nameInput = (EditText) findViewById(R.id.true_name_input);
		idCardInput = (EditText) findViewById(R.id.identity_card_input);
		findViewById(R.id.btn_truename_ver).setOnClickListener(new IdentityVerifyClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		mobileNo = getIntent().getStringExtra("mobileNo");
		// The layout must be set before initViews, because every findViewById there depends on it.
		setContentView(R.layout.activity_identity_ver);
		initViews();
	}

}
