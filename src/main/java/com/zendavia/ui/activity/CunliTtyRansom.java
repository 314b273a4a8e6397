/*
 * Lets the user redeem part of an amount passed in through the tty_amount extra. onCreate shows
 * that amount, wires the submit button, a tips button and a rules link to listener objects, and
 * stores the instance in the static currentActivity. onClick checks the typed text against that
 * amount and calls redeem only when every check passes. redeem shows the loading indicator and
 * sends the request through RequestHandler, with RansomResultCallback taking the reply.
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
import com.zendavia.utils.AppLog;
import com.zendavia.utils.SettingsStore;
import com.zendavia.utils.StringUtils;

import java.util.HashMap;

public class CunliTtyRansom extends BaseActivity implements View.OnClickListener{
	/**
	 * Upper limit for a redemption, kept as the raw string from the intent. It is null when the
	 * extra is missing.
	 */
	private String redeemableAmount;
	private EditText amountInput;
	private TextView balanceView;
	private Button redeemButton;
	private TextView ruleLink;
	private int dotCount = 0;
	
	
	static Activity currentActivity;
	/**
	 * Clears the stored LOGIN flag and finishes the remembered instance. It skips both when there
	 * is no instance or it is already finishing.
	 */
	public static void clearLoginAndFinish() {
		if (currentActivity != null && !currentActivity.isFinishing()) {
			SettingsStore.getInstance(currentActivity).setBoolean("LOGIN", false);
			currentActivity.finish();
		}
	}

	private void redeem(String redeemableAmount) {
		// The loading indicator is shown before the request goes out.
		showloading();
		HashMap<String, String> paras = new NullRemovingMap();
		paras.put("laneUrl", "http://www.invest-portal.example/invest/mobile_se/ttygetback.action");
		paras.put("uid", AppSettings.currentAccount);
		paras.put("payAmount", redeemableAmount);
		RequestHandler.create(currentActivity).fetch(paras, false, new RansomResultCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("赎回投资");
		currentActivity = this;
		setContentLayout(R.layout.activity_cunli_tty_ransom);
		balanceView = (TextView) findViewById(R.id.tv_balance);
		
		amountInput = (EditText) findViewById(R.id.amountInput);
		redeemButton = (Button) findViewById(R.id.btn_sure0);
		redeemButton.setOnClickListener(this);
		redeemableAmount = getIntent().getStringExtra("tty_amount");
		balanceView.setText(redeemableAmount);
        
        TextView btnRight = getbtn_right();
        btnRight.setText("温馨提示");
        ruleLink = (TextView) findViewById(R.id.tv_rules);
        
    	btnRight.setOnClickListener(new WarningClickListener(this));
    	ruleLink.setOnClickListener(new TtyAgreementClickListener(this));

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_sure0:
			String redeemAmount = amountInput.getText().toString().trim();
			if (StringUtils.isEmpty(redeemAmount)){
				AppLog.showShortToast(currentActivity, "请输入赎回金额");
				break;
			}
			// count the decimal points of this input only
			dotCount = 0;
			char[] dotYes = redeemAmount.toCharArray();
			for (int i = 0; i < dotYes.length; i++){
				if (String.valueOf(dotYes[i]).equals(".")){
					dotCount++;
				}
			}
			// More than one point, or a lone point, is rejected before any parsing. For example,
			// "1.2.3" counts 2 and shows the invalid-amount toast.
			if (dotCount > 1 || ".".equals(redeemAmount)){
				dotCount = 0;
				AppLog.showShortToast(currentActivity, "您输入的金额不正确");
			} else if (Double.valueOf(redeemAmount) == 0){
				dotCount = 0;
				AppLog.showShortToast(currentActivity, "赎回金额不能为0元");
			} else if (redeemableAmount == null || Double.valueOf(redeemAmount) > Double.valueOf(redeemableAmount)){
				dotCount = 0;
				AppLog.showShortToast(currentActivity, "赎回金额不能大于可赎回金额");
			} else {
				redeem(redeemAmount);
			}
			break;
		}
	}
}
