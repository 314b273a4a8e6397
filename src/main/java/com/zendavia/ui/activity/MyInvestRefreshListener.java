/*
 * Drives paging of the my-investments list from pull gestures. Both directions post a message that
 * MyInvestHandler answers 1.5 seconds later by completing the refresh, whenever the data actually
 * arrives.
 */
package com.zendavia.ui.activity;

import android.widget.ListView;

import com.zendavia.ui.view.pulltorefresh.base.OnPullRefreshListener;
import com.zendavia.ui.view.pulltorefresh.base.RefreshLayout;

class MyInvestRefreshListener implements OnPullRefreshListener<ListView>{
	final CunliMyInvestAcitvity activity;

	MyInvestRefreshListener(CunliMyInvestAcitvity activity){
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(RefreshLayout refreshView) {
		// 延时1.5秒发消息
		activity.handler.sendEmptyMessageDelayed(0, 1500);
		activity.isLoading = false;
		activity.listView.setRefreshing(false);
		// The page is reset to 1 so that MyInvestCallback clears the list before adding the fresh
		// rows.
		activity.currentPage = 1;
		activity.loadData(false);
	}

	@Override
	public void onPullUpToRefresh(RefreshLayout refreshView) {

		// 延时1.5秒发消息
		activity.handler.sendEmptyMessageDelayed(0, 1500);
		// loadMore gates paging: it is cleared right after a request, so further pull-ups load
		// nothing until it is set true again.
		if (activity.loadMore) {
			activity.loadData(false);
			activity.loadMore = false;
		}
	}
}
