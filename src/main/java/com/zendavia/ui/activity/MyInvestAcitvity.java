/*
 * Shows the current account's investment records in a paged list with a pull-to-refresh layout and
 * a footer row, fetching pages of ten from the server. onCreate builds the views, wires the
 * listeners and requests the first page. The scroll callbacks then track the last visible row and,
 * once scrolling stops on the footer, work out the next page number and request it. Each of the
 * response, refresh and item-click handlers is a separate helper object that receives this
 * activity.
 */
package com.zendavia.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.adapter.InvertItemAdapter;
import com.zendavia.ui.base.LoadMoreActivity;
import com.zendavia.ui.dao.InvertItem;
import com.zendavia.ui.view.TopBarView;
import com.zendavia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyInvestAcitvity extends LoadMoreActivity {
	SwipeRefreshLayout refreshLayout;
	private ListView listView;
	List<InvertItem> investList;
	List<InvertItem> pendingItems = null;
	InvertItemAdapter adapter;
	/**
	 * Page number sent with the next request; it starts at 1 and is recomputed from the adapter's
	 * row count before each scroll-triggered load.
	 */
	int currentPage = 1;
	private int lastVisiblePosition = 0;
	/**
	 * Set before a scroll-triggered load, so later idle scroll events do not request the same page
	 * again.
	 */
	boolean loading = false;

	private void initFooter() {
		TopBarView topbar = (TopBarView) findViewById(R.id.topbar);
		topbar.setup(getString(R.string.text_myinvest),
				"返回", "", true, false);
		topbar.setLiftOnclick(null);

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.invest_refresh_lyt);
		refreshLayout.setColorSchemeResources(R.color.refresh_holo_1,
				R.color.refresh_holo_2, R.color.refresh_holo_3,
				R.color.refresh_holo_4);

		listView = (ListView) findViewById(R.id.listview);
		// The footer is added before setAdapter, as older Android versions require for ListView
		// footers.
		listView.addFooterView(footerView);
		listView.setOnScrollListener(this);

		investList = new ArrayList<InvertItem>();
		adapter = new InvertItemAdapter(this, investList);
		listView.setAdapter(adapter);
	}

	private void initListeners() {
		refreshLayout
				.setOnRefreshListener(new InvestRefreshListener(MyInvestAcitvity.this));

		listView.setOnItemClickListener(new InvestItemClickListener(MyInvestAcitvity.this));
	}

	final void loadInvestPage() {
		if(!CommonUtils.isNetworkAvailable(MyInvestAcitvity.this)) {
			footerProgress.setVisibility(View.GONE);
			footerText.setText("没有网络");
		} else {
			setStatus(2);
		}

		HashMap<String, String> data = new NullRemovingMap<String, String>();
		data.put("laneUrl", "http://www.lending.example/invest/mobile_se/getinvestings.action");
		data.put("uid", AppSettings.currentAccount);
		data.put("page.currentPage", String.valueOf(currentPage));
		// This page size must match the divisor of 10 that onScrollStateChanged uses to derive the
		// next page.
		data.put("page.recordsPerPage", "10");
		RequestHandler.create(this).fetch(data, true,
				new InvestListCallback(MyInvestAcitvity.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myinvest);
		initFooter();
		initListeners();
		loadInvestPage();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Index of the last row on screen, footer included; for example, a first visible row of 5
		// with 6 rows visible gives 10.
		lastVisiblePosition = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The footer sits at position getCount(), so a match below means the footer is the last
		// visible row.
		int itemsLastIndex = adapter.getCount();
		// Load the next page once scrolling stops with the footer visible
		if (!loading && scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& lastVisiblePosition == itemsLastIndex) {
			// Integer division of the loaded rows by the page size, plus one; 20 rows gives page
			// 3, and 25 rows also gives page 3.
			currentPage = (adapter.getCount() / 10 + 1);
			loading = true;
			loadInvestPage();
		}
	}
}
