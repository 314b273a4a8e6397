/*
 * Shows the details of one investment, identified by the "transid" intent extra. onCreate binds
 * three layouts and sends the details request, whose reply goes to InvestDetailsCallback together
 * with this activity. fillInvestInfo and fillExtraInfo turn the maps investDetails and
 * extraDetails into name/value rows, so each map must be set before its fill method runs.
 */
package com.zendavia.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.zendavia.R;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.global.AppSettings;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.view.ProductTitleView;

import java.util.HashMap;
import java.util.Map;

public class MyInvestDetailsAcitvity extends BaseActivity {
	LinearLayout balanceLayout;
	private LinearLayout investInfoLayout;
	private LinearLayout extraLayout;
	Map<String, Object> investDetails;
	Map<String, Object> extraDetails;
	private LinearLayout.LayoutParams layoutParams;

	private final int stateIdle = 0;
	private final int stateLoading = 1;
	private final int stateSuccess = 2;
	private final int stateFailed = 3;
	int selectedIndex = -1;

	/**
	 * Clears the section first so repeated calls never stack duplicate rows; a null or empty map
	 * leaves it blank. Rows appear in the map's iteration order.
	 */
	final void fillInvestInfo() {
		investInfoLayout.removeAllViews();
		if (investDetails == null || investDetails.isEmpty()) {
			return;
		}

		for (Map.Entry<String, Object> entry : investDetails.entrySet()) {
			ProductTitleView titleView = new ProductTitleView(this);
			String tmp = entry.getKey();
			// Drops everything up to and including the first underscore, so "01_Amount" becomes
			// "Amount". A key without an underscore gets indexOf -1, so substring(0) keeps the
			// whole key.
			tmp = tmp.substring(tmp.indexOf("_") + 1, tmp.length());
			// Each value must be non-null, since toString is called on it directly.
			titleView.setNameAndContent(tmp, entry.getValue().toString());
			investInfoLayout.addView(titleView, layoutParams);
		}
	}

	private void loadInvestDetails(String transid) {
		// The loading indicator is shown before the request goes out.
		showloading();
		HashMap<String, String> data = new NullRemovingMap<String, String>();
		data.put("laneUrl", "http://www.lending.example/invest/mobile_se/getinvesting.action");
		data.put("uid", AppSettings.currentAccount);
		data.put("transid", transid);
		RequestHandler.create(this).fetch(data, false,
				new InvestDetailsCallback(this));
	}
	
	final void fillExtraInfo() {
		extraLayout.removeAllViews();
		if (extraDetails == null || extraDetails.isEmpty()) {
			return;
		}
		
		for(Map.Entry<String, Object> entry : extraDetails.entrySet()) {
			ProductTitleView titleView = new ProductTitleView(this);
			String tmp = entry.getKey();
			tmp = tmp.substring(tmp.indexOf("_") + 1, tmp.length());
			titleView.setNameAndContent(tmp, entry.getValue().toString());
			extraLayout.addView(titleView, layoutParams);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("投资详情");
		setContentLayout(R.layout.activity_myinvest_details);
		String transid = getIntent().getStringExtra("transid");
		balanceLayout = (LinearLayout) findViewById(R.id.balance_layout);
		investInfoLayout = (LinearLayout) findViewById(R.id.invest_info_layout);
		extraLayout = (LinearLayout) findViewById(R.id.invest_extra_layout);
		// A single params object is shared by every row: full width, height fitted to content.
		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		loadInvestDetails(transid);
	}

}
