/*
 * Handles pull-to-refresh on the investment list by resetting paging state and reloading from the
 * first page.
 */
package com.zendavia.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class InvestRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final MyInvestAcitvity activity;

    InvestRefreshListener(MyInvestAcitvity acitvity) {
        this.activity = acitvity;
    }

    @Override
    public void onRefresh() {
        activity.loading = false;
        activity.refreshLayout.setRefreshing(false);
        activity.currentPage = 1;
        // The list is cleared before the reload starts, so InvestListCallback appends page 1 to an
        // empty list instead of adding it to the old rows.
        activity.investList.clear();
        activity.loadInvestPage();
    }
}
