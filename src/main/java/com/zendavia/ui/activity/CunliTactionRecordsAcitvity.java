/*
 * Paged list of the current account's trade records. onCreate sets up a pull-to-refresh list that
 * works in both directions and loads page 1. loadRecords requests currentPage with ten records per
 * page and passes the response to a RecordsCallback. The scroll listener tracks the last visible
 * row; when scrolling stops at the end, it computes the next page number and sets loadingMore.
 * showList and showEmptyView switch between the list and the empty-message view.
 */
package com.zendavia.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.adapter.TradeRecordSimpleAdapter;
import com.zendavia.ui.base.LoadMoreActivity;
import com.zendavia.ui.dao.TactionRecordItem;
import com.zendavia.ui.view.pulltorefresh.base.Mode;
import com.zendavia.ui.view.pulltorefresh.custompulltorefresh.Pull2RefreshListView;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CunliTactionRecordsAcitvity extends LoadMoreActivity {

	List<TactionRecordItem> records;
	TradeRecordSimpleAdapter recordAdapter;
	List<TactionRecordItem> cachedRecords = null;
	int currentPage = 1;
	
	private int lastVisibleIndex = 0;
	Pull2RefreshListView listView;
	boolean isLoading = false;
	boolean loadingMore = false;
	private TextView emptyView;
	
	Handler handler = new RecordsHandler(this);
	
	private void initFooter(){
		 listView = (Pull2RefreshListView) findViewById(R.id.listView);
		 listView.setMode(Mode.BOTH);
		 listView.setOnScrollListener(this);
		 records = new ArrayList<TactionRecordItem>();
		 recordAdapter = new TradeRecordSimpleAdapter(this, records);
		 listView.setAdapter(recordAdapter);
	}
	
	void loadRecords(boolean showLoading) {
		
		// The loading indicator appears only when asked for and the network is up. Without
		// network, the footer progress is hidden, the empty view shows a no-network message and no
		// request is sent.
		if (showLoading && CommonUtils.isNetworkAvailable(this)) {
			showloading();
		}
		
		if (!CommonUtils.isNetworkAvailable(this)) {
			footerProgress.setVisibility(View.GONE);
			emptyView.setText("没有网络");
			return;
		}
		
		setStatus(2);
		HashMap<String, String> params = new NullRemovingMap();
		
		params.put("laneUrl", "https://www.lending.example/invest/mobile_se/gettransrecords.action");
		params.put("uid", AppSettings.currentAccount);
		params.put("page.currentPage", String.valueOf(currentPage));
		// The page size of 10 must match the divisor in onScrollStateChanged, which derives the
		// next page from the adapter count.
		params.put("page.recordsPerPage", "10");
		
		RequestHandler.create(this).fetch(params, false, new RecordsCallback(this, showLoading));
	}

	private void setRefreshListener() {
		listView.setOnRefreshListener(new RecordsRefreshListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("交易记录");
		setContentLayout(R.layout.activity_tacationr_records_listview);
		
		emptyView = (TextView) findViewById(R.id.emptyView);
		initFooter();
		setRefreshListener();
		loadRecords(true);
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: first visible row 5 with 8 rows visible gives 11. This index is compared with
		// the adapter count when scrolling stops.
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 2;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int lastIndex = recordAdapter.getCount();
		if (isLoading)
			return;
		
		AppLog.logVerbose("visibleLastIndex======"+lastVisibleIndex+"lastIndex========"+lastIndex);
		
		// Example: with 20 items loaded and lastVisibleIndex at 20 while idle, currentPage becomes
		// 20/10+1 = 3. This method only sets the page and the flag; it sends no request.
		if (scrollState == SCROLL_STATE_IDLE && lastVisibleIndex == lastIndex) {
			currentPage = recordAdapter.getCount()/10+1;
			loadingMore = true;
		}
	}
	
	final void showEmptyView() {
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}
	
	final void showList() {
		listView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}
}
