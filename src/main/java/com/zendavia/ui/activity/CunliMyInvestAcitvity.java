/*
 * Lists the account's investments in a pull-to-refresh list, ten records per requested page.
 * onCreate binds the empty label, then initFooter creates the list and an adapter over the shared
 * investItems list, setListeners attaches refresh and item-click handlers, and loadData(true)
 * sends the first request. loadData sends the current page number and passes the dialog flag on to
 * MyInvestCallback. While scrolling, the activity tracks a last-visible index, and when scrolling
 * stops at the end of the adapter it works out the next page number and sets loadMore.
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
import com.zendavia.ui.adapter.InvertItemAdapter;
import com.zendavia.ui.base.LoadMoreActivity;
import com.zendavia.ui.dao.InvertItem;
import com.zendavia.ui.view.pulltorefresh.custompulltorefresh.Pull2RefreshListView;
import com.zendavia.ui.view.pulltorefresh.base.Mode;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CunliMyInvestAcitvity extends LoadMoreActivity {
	List<InvertItem> cachedItems = null;
	List<InvertItem> investItems;
	InvertItemAdapter adapter;
	Pull2RefreshListView listView;
	Handler handler = new MyInvestHandler(this);
	/**
	 * Pages are numbered from 1, which is the first value loadData sends as page.currentPage.
	 */
	int currentPage = 1;
	private int lastVisible = 0;
	boolean isLoading = false;
	boolean loadMore = false;
	private TextView emptyView;

	private void initFooter() {
		listView = (Pull2RefreshListView) findViewById(R.id.pull2refresh_lv_investlist);
		listView.setMode(Mode.BOTH);
		listView.setOnScrollListener(this);
		investItems = new ArrayList<InvertItem>();
		// The adapter wraps the same investItems list the activity holds, so entries added to that
		// list show up in the list view.
		adapter = new InvertItemAdapter(this, investItems);
		listView.setAdapter(adapter);
	}


	void loadData(boolean isLoadDialog) {

		// The loading dialog only appears when the caller asks for it and the network is
		// reachable.
		if(isLoadDialog && CommonUtils.isNetworkAvailable(this))
		{
			showloading();
		}
		// With no network, the footer progress is hidden and no request is sent.
		if (!CommonUtils.isNetworkAvailable(this)) {
			footerProgress.setVisibility(View.GONE);
		} else {
			setStatus(2);
			HashMap<String, String> postParams = new NullRemovingMap();
			postParams.put("laneUrl", "http://www.invest.example/invest/mobile_se/getinvestings.action");
			postParams.put("uid", AppSettings.currentAccount);
			postParams.put("page.currentPage", String.valueOf(currentPage));
			postParams.put("page.recordsPerPage", "10");
			RequestHandler handler = RequestHandler.create(this);
			handler.fetch(postParams, false, new MyInvestCallback(this,isLoadDialog));
		}
	}

	private void setListeners() {
		listView.setOnRefreshListener(new MyInvestRefreshListener(this));
		listView.setOnItemClickListener(new MyInvestItemClickListener(this));
	}


	final void showEmptyView() {
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}

	final void showList() {
		listView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("已投标的");
		setContentLayout(R.layout.layout_my_invest);
		emptyView = (TextView) findViewById(R.id.empty);
		initFooter();
		setListeners();
		loadData(true);
		AppLog.logVerbose("已投标的调用===setAdapter");
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// This value is compared with adapter.getCount() in onScrollStateChanged to detect that
		// the end of the list is visible.
		lastVisible = firstVisibleItem + visibleItemCount -2;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int messageCount = adapter.getCount();
		if (!isLoading && scrollState==SCROLL_STATE_IDLE && lastVisible == messageCount) {
			// Integer division gives the next page: 20 loaded items give 20/10+1 = 3, and 25 items
			// also give 3.
			currentPage = adapter.getCount() / 10 + 1;
			loadMore = true;
		}
	}

}
