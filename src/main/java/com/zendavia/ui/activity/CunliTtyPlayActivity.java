/*
 * Shows an investment screen that first asks for the account's asset statistics, then lets the
 * user type an amount and send it as a purchase request. onCreate stores the instance in the
 * static currentActivity, starts the statistics request, and wires up the button and the agreement
 * link. onClick checks the text and calls invest only when it passes. Both requests build a
 * NullRemovingMap whose laneUrl entry names the endpoint and whose uid is the current account.
 * Each reply goes to a callback object built from this activity.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.view.CustomDialog;
import com.zendavia.ui.view.CustomDialogBuilder;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.SettingsStore;
import com.zendavia.utils.StringUtils;

import java.util.HashMap;
import java.util.Timer;

public class CunliTtyPlayActivity extends BaseActivity implements
		View.OnClickListener {

	EditText amountInput;
	
	private String amountText;
	
	private Button investButton;
	private int counter = 0;
	Timer timer = new Timer();
	String projectName;
	CustomDialog dialog;
	/**
	 * Static reference to the most recently created instance. onCreate sets it, and invest,
	 * requestAssetStatistics and clearLoginAndFinish read it.
	 */
	static Activity currentActivity;
	
	String agreementName;
	
	/**
	 * Static, so it can be called without an instance. It clears the stored LOGIN flag and closes
	 * the page. It does nothing if no instance exists yet or the page is already finishing.
	 */
	public static void clearLoginAndFinish() {
		if (currentActivity != null && !currentActivity.isFinishing()) {
			SettingsStore.getInstance(currentActivity).setBoolean("LOGIN", false);
			currentActivity.finish();
		}
	}

	private void invest(String investAmount) {
		HashMap<String, String> paras = new NullRemovingMap();
		paras.put("laneUrl", "http://www.invest-portal.example/invest/mobile_se/buyTTY.action");
		paras.put("uid", AppSettings.currentAccount);
		paras.put("payAmount", investAmount);
		// The reply is handled by TtyPlayInvestCallback, which is given this activity.
		RequestHandler.create(currentActivity).fetch(paras, false,
				new TtyPlayInvestCallback(this));
	}
	
	private void requestAssetStatistics() {
		HashMap<String, String> paras = new NullRemovingMap();
		paras.put("laneUrl", "http://www.invest-portal.example/invest/mobile/getAssetStatistics.action");
		paras.put("uid", AppSettings.currentAccount);
		RequestHandler.create(currentActivity).fetch(paras, false,
				new AvailableBalanceCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sure0:
			amountText = amountInput.getText().toString();
			if (StringUtils.isEmpty(amountText)){
				AppLog.showShortToast(this, "请输入投资金额");
			} else if (parseAmount(amountText) < 100){
				AppLog.showShortToast(this, "投资金额必须大于100");
			} else {
				invest(amountText);
			}
			break;
		}
	}

	/**
	 * Turns unparseable text into -1 so that onClick's below-100 check rejects it instead of
	 * throwing. For example, "abc" gives -1 and shows the minimum-amount toast, "99.5" is
	 * rejected, and "100" goes on to invest.
	 */
	private static double parseAmount(String text) {
		try {
			return Double.valueOf(text);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Package-visible, so code outside this class can open it. The positive button is handled by
	 * RechargeDialogListener, and the built dialog is kept in the dialog field.
	 */
	final void showInsufficientBalanceDialog() {
		CustomDialogBuilder builder = new CustomDialogBuilder(this);
		builder.setTitle("账户余额不足").setMessage("")
				.setPositiveButton("立即充值", new RechargeDialogListener(this));
		dialog = builder.create();
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("立即投资");
		setContentLayout(R.layout.activity_cunli_tty_play);
		
		// Assigned before requestAssetStatistics because that method builds its RequestHandler
		// from currentActivity.
		currentActivity = this;
		requestAssetStatistics();
		amountInput = (EditText) findViewById(R.id.amountInput);
		investButton = (Button) findViewById(R.id.btn_sure0);
		investButton.setOnClickListener(this);
		agreementName = getIntent().getStringExtra("agreementName");
		projectName = getIntent().getStringExtra("name");
		
		TextView TransferProtocol = (TextView) findViewById(R.id.tvTransferProtocol);
		
		// agreementName comes from the launching intent and is shown inside book-title brackets.
		// Tapping it is handled by PlayClickListener.
		TransferProtocol.setText("《" + agreementName + "》");
		TransferProtocol.setOnClickListener(new PlayClickListener(this));
	}

}
