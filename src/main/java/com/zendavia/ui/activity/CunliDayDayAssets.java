/*
 * Shows the signed-in account's 天天盈 figures. Each time the screen resumes, it sends an amount
 * request for AppSettings.currentAccount and hands DayDayAssetsResponse this activity, so the
 * result can reach showAssets. showAssets fills four money fields and wires the redeem button to
 * the returned assets. The title-bar right button opens redemption through
 * DayDayAssetsTtyClickListener. The static activity field holds the latest instance and is the
 * context loadAssets passes to RequestHandler.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;
import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.DayDayAssets;
import com.zendavia.utils.CommonUtils;

import java.util.HashMap;

/**
 * 稳利天天盈
 * 
 */
public class CunliDayDayAssets extends BaseActivity {

	/**
	 * Set in onCreate, which always runs before onResume, so loadAssets finds it assigned.
	 */
	static Activity activity;
	/** 累计投资 */
	private TextView totalInvestView;
	/** 今日收益 */
	private TextView todayIncomeView;
	/** 累计收益 */
	private TextView totalIncomeView;
	/** 累计回收 */
	private TextView totalBackView;
	/** 卖出 */
	private Button redeemButton;

	DayDayAssets assets;

	/**
	 * Rebinds the redeem listener on every load so a sell action uses the most recently returned
	 * DayDayAssets. Each amount is then formatted through CommonUtils.formatMoney before display.
	 */
	final void showAssets(final DayDayAssets assets) {
		redeemButton.setOnClickListener(new DayDayAssetsSellClickListener(this,
				assets));
		totalInvestView.setText(CommonUtils.formatMoney(assets
				.getTty_total_invest_amt()));
		todayIncomeView.setText(CommonUtils.formatMoney(assets
				.getTty_today_income()));
		totalIncomeView.setText(CommonUtils.formatMoney(assets
				.getTty_total_income()));
		totalBackView.setText(CommonUtils.formatMoney(assets
				.getTty_total_back_amt()));
	}

	private void bindViews() {

		totalInvestView = (TextView) findViewById(R.id.totalInvest);
		todayIncomeView = (TextView) findViewById(R.id.todayIncome);
		totalIncomeView = (TextView) findViewById(R.id.totalIncome);
		totalBackView = (TextView) findViewById(R.id.totalBack);
		redeemButton = (Button) findViewById(R.id.btn_redeem);
	}

	/**
	 * Runs on every onResume, so returning to this screen refreshes all four figures. The loading
	 * indicator is shown before the request is queued.
	 */
	private void loadAssets() {
		showloading();
		HashMap<String, String> dataMap = new NullRemovingMap();
		dataMap.put("laneUrl",
				"http://www.p2p-lender.example/invest/mobile_se/getttyamount.action");
		dataMap.put("uid", AppSettings.currentAccount);
		RequestHandler.create(activity).fetch(dataMap, false,
				new DayDayAssetsResponse(CunliDayDayAssets.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("稳利天天盈");
		activity = this;
		setContentLayout(R.layout.cunli_layout_day_assets);
		bindViews();

		TextView userAccountBT = getbtn_right();
		userAccountBT.setText("赎回投资");
		userAccountBT.setOnClickListener(new DayDayAssetsTtyClickListener(this));

	}

	protected void onResume() {
		loadAssets();
		super.onResume();
	}
}
