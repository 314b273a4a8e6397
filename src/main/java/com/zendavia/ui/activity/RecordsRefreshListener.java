package com.zendavia.ui.activity;

import android.widget.ListView;

import com.zendavia.ui.view.pulltorefresh.core.OnPullRefreshListener;
import com.zendavia.ui.view.pulltorefresh.core.RefreshLayout;

 class RecordsRefreshListener implements OnPullRefreshListener<ListView> {

	@Override
	public void onRefresh(RefreshLayout v) {
		// The indicator stops 1.5 s later whatever the response. Refresh goes back to page 1 and
		// clears isLoading.
		activity.handler.sendEmptyMessageDelayed(0, 1500);
		activity.isLoading = false;
		activity.listView.setRefreshing(false);
		activity.currentPage = 1;
		activity.loadTransactionRecord(false);
	}

	@Override
	public void onLoadMore(RefreshLayout v) {
		activity.handler.sendEmptyMessageDelayed(0, 1500);
		// Load more runs only while loadingMore is set, and clears it once the request is sent.
		if (activity.loadingMore) {
			activity.loadTransactionRecord(false);

			activity.loadingMore = false;
		}
	}

	final CunliTactionRecordsAcitvity activity;
	
	 RecordsRefreshListener(CunliTactionRecordsAcitvity instance) {
		super();
		activity = instance;
	}
}
