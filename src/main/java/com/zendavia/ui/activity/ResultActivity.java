/*
 * Takes a "result" string from the intent and, if it is present, sends it as a mobile validation
 * code with the stored user's credentials; QcodeCallback handles that reply. The confirm button
 * sends the same code through loginSign to QcodeSuccessCallback. The close button calls
 * closeActivity, which resets the "LOGIN" setting and finishes the latest instance.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.SettingsStore;

import java.util.HashMap;

public class ResultActivity extends BaseActivity implements View.OnClickListener {
	private static Activity activity;
	private String result;
	Button confirmButton;
	private TextView closeButton;

	private String mobileNo, password;

	public static void closeActivity() {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		SettingsStore.getInstance(activity).setBoolean(
				"LOGIN", false);
		activity.finish();
	}

	private void signMobile(String validateCode) {
		// If no user is stored, mobileNo and password keep their earlier values, which are null on
		// the first call.
		User user = DbManager.open(this).getCurrentUser();
		if (null != user) {
			mobileNo = user.getMobileNo();
			password = user.getPassword();
		}

		HashMap<String, String> data = new NullRemovingMap<String, String>();
		data.put("laneUrl", "https://www.lending.example/invest/mobile/toMobileSign.action");
		data.put("userLoginName", mobileNo);
		data.put("userPassword", password);
		data.put("mobileValidateCode", validateCode);
		RequestHandler.create(this).fetch(data, false,
				new QcodeCallback(this));
	}
	
	/**
	 * Sends only the code, without credentials; if the intent carried no result, the code passed
	 * here is null.
	 */
	protected void loginSign(String validateCode) {
		HashMap<String, String> data = new NullRemovingMap<String, String>();
		data.put("laneUrl", "http://www.lending.example/invest/mobile/toLoginSign.action");
		data.put("mobileValidateCode", validateCode);
		RequestHandler.create(this).fetch(data, false,
				new QcodeSuccessCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_result);
		// Assigned after the layout is set, so closeActivity targets this instance from here on.
		activity = this;

		confirmButton = (Button) findViewById(R.id.btn_confirm);
		closeButton = (TextView) findViewById(R.id.btn_close);

		confirmButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			result = extras.getString("result");
			// The sign request is sent only when a code arrived; otherwise the screen opens
			// without contacting the server.
			if (result != null) {
				signMobile(result);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			loginSign(result);
			break;
		case R.id.btn_close:
			// Goes through the static reference, which points to the most recently created
			// instance.
			closeActivity();
			break;

		default:
			break;
		}
	}

}
