/*
 * Pull-to-refresh restarts paging: it hides the spinner, resets to page 1, clears records and
 * reloads.
 */
package com.zendavia.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class TactionRecordsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final TactionRecordsAcitvity activity;

	TactionRecordsRefreshListener(TactionRecordsAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {

		activity.isLoading = false;
		activity.refreshLayout.setRefreshing(false);
		activity.pageIndex = 1;
		// Records are cleared before loadRecords, so the callback's addAll fills an empty list
		// instead of appending to the old pages.
		activity.records.clear();
		activity.loadRecords();
	}
}
