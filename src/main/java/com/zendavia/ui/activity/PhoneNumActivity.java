/*
 * Collects a phone number and asks the server to send it a verification code. The click listener
 * receives this activity and the input field. sendVerifyCode posts the number and passes it on to
 * VerifyCodeCallback2. A static reference to the latest instance lets other classes end this
 * screen through closeActivity.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import com.zendavia.R;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.view.TopBarView;

import java.util.HashMap;

public class PhoneNumActivity extends BaseActivity {
	/**
	 * Holds the most recently created instance; closeActivity acts on it.
	 */
	private static Activity activity;

	public static void closeActivity() {
		// Does nothing if no instance has been created or it is already finishing, so a second
		// call is harmless.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		activity.finish();
	}

	final void sendVerifyCode(String mobileNo) {
		HashMap<String, String> data = new NullRemovingMap<String, String>();
		data.put("laneUrl", "https://www.lending.example/invest/mobile/sendverifycode.action");
		data.put("mobileNo", mobileNo);
		data.put("type", String.valueOf(2));
		RequestHandler.create(this).fetch(data, true, new VerifyCodeCallback2(
				this, mobileNo));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this runs before
		// super.onCreate and setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.activity_phonetest);

		TopBarView topbar = (TopBarView) findViewById(R.id.topbar);
		topbar.setup(getString(R.string.text_set_forget_password),
				"返回", "", true, false);
		topbar.setLiftOnclick(null);

		EditText phoneNum = (EditText) findViewById(R.id.phoneTest);

		findViewById(R.id.empty_phone_img).setOnClickListener(
				new PhoneNextClickListener(this, phoneNum));
	}
}
