/*
 * Shows the account's transaction records in a paged list with pull-to-refresh. onCreate builds
 * the list and its footer, attaches the refresh listener and requests page 1. Each request asks
 * for 10 records on page pageIndex and hands the reply to TactionRecordsCallback. When scrolling
 * comes to rest with the footer in view, pageIndex is set from the number of loaded records and
 * the next page is requested, while isLoading blocks further requests from scrolling.
 */
package com.zendavia.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.adapter.TradeRecordAdapter;
import com.zendavia.ui.base.LoadMoreActivity;
import com.zendavia.ui.dao.TactionRecordItem;
import com.zendavia.ui.view.TopBarView;
import com.zendavia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TactionRecordsAcitvity extends LoadMoreActivity {
	private ListView recordList;
	SwipeRefreshLayout refreshLayout;
	/**
	 * Index of the last visible row, footer included, updated on every scroll event.
	 */
	private int lastVisibleIndex = 0;
	boolean isLoading = false;
	List<TactionRecordItem> records;
	TradeRecordAdapter recordAdapter;
	List<TactionRecordItem> cachedRecords = null;
	int pageIndex = 1;

	private void initFooter() {
		TopBarView mTopBarView = (TopBarView) findViewById(R.id.cunli_yue_accountmoney_topbar);
		mTopBarView.setup(getString(R.string.str_dealcord),
				"返回", "", true, false);
		mTopBarView.setLiftOnclick(null);

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.fragment_final_swiperefresh_layout);
		refreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);

		recordList = (ListView) findViewById(R.id.tactionrecordslist);
		// The footer sits after every record, so its row position equals the adapter's record
		// count.
		recordList.addFooterView(footerView);
		recordList.setOnScrollListener(this);
		records = new ArrayList<TactionRecordItem>();
		recordAdapter = new TradeRecordAdapter(this, records);
		recordList.setAdapter(recordAdapter);
	}

	private void initRefresh() {
		refreshLayout
				.setOnRefreshListener(new TactionRecordsRefreshListener(this));
	}

	final void loadRecords() {
		// The request below is sent even without a network; only the footer state differs.
		if (CommonUtils.isNetworkAvailable(this)) {
			setStatus(2);
		} else {
			footerProgress.setVisibility(View.GONE);
			footerText.setText("没有网络");
		}

		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl",
				"https://www.lending.example/invest/mobile_se/gettransrecords.action");
		params.put("uid", AppSettings.currentAccount);
		params.put("page.currentPage", pageIndex + "");
		// The page size of 10 must match the divisor used in onScrollStateChanged.
		params.put("page.recordsPerPage", "10");
		RequestHandler.create(this).fetch(params, true,
				new TactionRecordsCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_acction_records);
		initFooter();
		initRefresh();
		loadRecords();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int itemsLastIndex = recordAdapter.getCount();

		if (!isLoading) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& lastVisibleIndex == itemsLastIndex) {
				// Full pages loaded plus one: 10 records give page 2, and 25 give page 3.
				pageIndex = (recordAdapter.getCount() / 10) + 1;
				isLoading = true;
				setStatus(2);
				loadRecords();
			}
		}

	}

}
