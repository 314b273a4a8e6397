/*
 * Pull-down resets to page 1, clears isLoading and reloads the records. Pull-up loads again only
 * while loadingMore is true, then clears that flag. Both schedule RecordsHandler's refresh
 * completion 1500 ms later.
 */
package com.zendavia.ui.activity;

import android.widget.ListView;

import com.zendavia.ui.view.pulltorefresh.base.OnPullRefreshListener;
import com.zendavia.ui.view.pulltorefresh.base.RefreshLayout;

 class RecordsRefreshListener implements OnPullRefreshListener<ListView> {

	@Override
	public void onPullDownToRefresh(RefreshLayout v) {
		activity.handler.sendEmptyMessageDelayed(0, 1500);
		activity.isLoading = false;
		activity.listView.setRefreshing(false);
		// currentPage must be 1 before loadRecords runs, so that RecordsCallback replaces the list
		// instead of appending to it.
		activity.currentPage = 1;
		activity.loadRecords(false);
	}

	@Override
	public void onPullUpToRefresh(RefreshLayout v) {
		activity.handler.sendEmptyMessageDelayed(0, 1500);
		if (activity.loadingMore) {
			activity.loadRecords(false);

			activity.loadingMore = false;
		}
	}

	final CunliTactionRecordsAcitvity activity;
	
	 RecordsRefreshListener(CunliTactionRecordsAcitvity instance) {
		super();
		activity = instance;
	}
}
