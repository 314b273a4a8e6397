/*
 * Pull-to-refresh handler that resets paging to page 1, clears the loading flag and loaded
 * records, hides the spinner, then reloads.
 */
package com.zendavia.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class JoinRecordRefreshListener implements OnRefreshListener {
	final CunliJoinRecordAcitvity activity;

	JoinRecordRefreshListener(CunliJoinRecordAcitvity acitvity) {
		this.activity = acitvity;
	}

	@Override
	public void onRefresh() {
		activity.loading = false;
		activity.refreshLayout.setRefreshing(false);
		activity.currentPage = 1;
		// Clearing before loadRecords keeps page-1 results from being appended after the old rows.
		activity.records.clear();
		activity.loadRecords();
	}
}
