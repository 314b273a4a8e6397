/*
 * Top-up screen: it shows the available balance passed in the intent, and the button listener,
 * given this activity, reads amountInput and calls createOrder. RechargeCallback2 handles the
 * order reply. closeActivity ends the latest instance and first sets the stored "LOGIN" flag to
 * false.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.utils.SettingsStore;

import java.util.HashMap;

public class RechargeAcitvity extends BaseActivity {
	private static Activity activity;
	private TextView balanceText;
	EditText amountInput;
	private String availableAmount;
	
	/**
	 * Besides finishing, this resets the "LOGIN" setting to false; nothing happens if no instance
	 * exists or it is already finishing.
	 */
	public static void closeActivity() {
		if(activity == null || activity.isFinishing())
			return;
		
		SettingsStore.getInstance(activity).setBoolean(
				"LOGIN", false);
		activity.finish();
	}
	
	/**
	 * The amount is a whole number sent as its decimal string, so 100 becomes "100".
	 */
	final void createOrder(int amount) {
		HashMap<String, String> data = new NullRemovingMap<String, String>();
		data.put("laneUrl", "https://www.lending.example/invest/mobile_se/createOrderPage.action");
		data.put("uid", AppSettings.currentAccount);
		data.put("amount", String.valueOf(amount));
		RequestHandler.create(this).fetch(data, true,
				new RechargeCallback2(this));
	}
	
	private void initViews() {
		balanceText = (TextView) findViewById(R.id.text_balance);
		// If the extra was absent, string concatenation shows "¥null".
		balanceText.setText("¥" + availableAmount);
		amountInput = (EditText) findViewById(R.id.text_amount);
		findViewById(R.id.btn_recharge).setOnClickListener(
				new RechargeClickListener2(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setTitle("充值");
		// Read before initViews, which puts it into the balance text.
		availableAmount = getIntent().getStringExtra("availableAmount");
		setContentLayout(R.layout.acitvity_recharge);
		initViews();
	}
}
