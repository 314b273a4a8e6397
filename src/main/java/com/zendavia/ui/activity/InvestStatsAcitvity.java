/*
 * Shows the account's investment asset figures and a list of asset records. onCreate sets up the
 * top bar, empties the assets list, looks up every view, binds InvestmentAssetsAdapter to that
 * list, and then requests one page of statistics. The reply goes to InvestStatsCallback, which is
 * given this activity and can reach its package-visible fields.
 */
package com.zendavia.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.ui.adapter.InvestmentAssetsAdapter;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.InvestmentAssets;
import com.zendavia.ui.view.ListviewInfo;
import com.zendavia.ui.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;

public class InvestStatsAcitvity extends BaseActivity {

	InvestmentAssetsAdapter adapter;

	/**
	 * Nothing in this class sets these views' text. Their package visibility lets the callback,
	 * built with this activity, reach them.
	 */
	TextView totalAssetsView;

	TextView principalView;

	TextView interestView;

	TextView dueView;

	TextView pendingView;

	TextView frozenView;

	TextView availableView;

	TextView profitView;

	TextView lockedView;

	TextView redeemView;

	LinearLayout container;

	/**
	 * 列表
	 */
	private ListView listView;

	TextView emptyView;

	/**
	 * Always 1 here. It is sent as page.currentPage with ten records per page, so only the first
	 * ten records are requested.
	 */
	private int currentPage = 1;

	/**
	 * Created with the activity and handed to the adapter in initViews, which is what the list
	 * view displays.
	 */
	List<InvestmentAssets> assets = new ArrayList<InvestmentAssets>();

	private void initViews() {
		container = (LinearLayout) findViewById(R.id.assets_content);
		totalAssetsView = (TextView) findViewById(R.id.assets);
		principalView = (TextView) findViewById(R.id.assets_amount);
		interestView = (TextView) findViewById(R.id.earnings);
		// Looked up as ListviewInfo but kept in a plain ListView field.
		listView = (ListviewInfo) findViewById(R.id.list);
		adapter = new InvestmentAssetsAdapter(this, assets);
		listView.setAdapter(adapter);

		emptyView = (TextView) findViewById(R.id.empty);

		dueView = (TextView) findViewById(R.id.amount_due);
		pendingView = (TextView) findViewById(R.id.wait_to_receive);
		frozenView = (TextView) findViewById(R.id.not_invest);
		availableView = (TextView) findViewById(R.id.balance);
		profitView = (TextView) findViewById(R.id.cumulative_earnings);
		lockedView = (TextView) findViewById(R.id.units_to_redeem);
		redeemView = (TextView) findViewById(R.id.due_amount);

		frozenView = (TextView) findViewById(R.id.not_invest);
		availableView = (TextView) findViewById(R.id.balance);
	}

	private void loadAssetPage() {
		HashMap<String, String> paras = new NullRemovingMap();
		paras.put("laneUrl", "http://www.invest-portal.example/invest/mobile_se/getassetstatistics.action");
		paras.put("uid", AppSettings.currentAccount);
		paras.put("page.currentPage", String.valueOf(currentPage));
		paras.put("page.recordsPerPage", "10");
		RequestHandler.create(this).fetch(paras, true, new InvestStatsCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_investment_assets);
		TopBarView topBar = (TopBarView) findViewById(R.id.topBarView);
		topBar.setup(getString(R.string.investment_assets), "返回", "",
				true, false);
		topBar.setLiftOnclick(null);
		// Emptying the list before initViews makes the adapter start with no rows.
		assets.clear();
		initViews();
		// Sent only after initViews, so every view the reply may touch has already been found.
		loadAssetPage();
	}
}
