/*
 * Handles both pull gestures on the project list. Pulling down resets to page 1 and reloads
 * without the overlay. Pulling up fetches the page chosen by onScrollStateChanged, but only if
 * that method set loadingMore.
 */
package com.zendavia.ui.fragment;

import android.widget.ListView;

import com.zendavia.ui.view.pulltorefresh.base.OnPullRefreshListener;
import com.zendavia.ui.view.pulltorefresh.base.RefreshLayout;

class PullRefreshListener implements OnPullRefreshListener<ListView> {
    final HotProjectFragment owner;

    PullRefreshListener(HotProjectFragment hotfragment) {
        owner = hotfragment;
    }

    @Override
    public void onPullDownToRefresh(RefreshLayout refreshview) {
        owner.noMoreData = false;
        // The refreshing indicator is cleared before the reload starts.
        owner.listView.setRefreshing(false);
        owner.noMoreData = false;
        owner.page = 1;
        owner.loadData(false);
    }

    @Override
    public void onPullUpToRefresh(RefreshLayout refreshview) {
        if(owner.loadingMore)
        {
            // loadingMore is cleared after the request starts, so another pull up needs a fresh
            // idle-scroll match.
            owner.loadData(false);
            owner.loadingMore = false;
        }
    }
}
