package com.zendavia.ui.view.pulltorefresh.base;

import android.view.View;

/**
 * Called when a pull on a RefreshLayout is released far enough: down at the start of the content
 * to refresh, up at its end to load more.
 */
public interface OnPullRefreshListener<T extends View> {
	void onPullDownToRefresh(RefreshLayout<T> refreshView);

	void onPullUpToRefresh(RefreshLayout<T> refreshView);
}
