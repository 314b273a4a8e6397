/*
 * Handles one page of the my-investments list response. On result "0" it appends the page to
 * investItems, clearing the list first when currentPage is 1, and then refreshes the adapter. Any
 * other result shows the server's tip.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.MyInvert;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

// 回调
class MyInvestCallback implements ResponseCallback{
	/**
	 * This is true when the request showed a loading indicator, and stoploading is called only in
	 * that case.
	 */
	private final boolean showLoading;
	final CunliMyInvestAcitvity activity;

	MyInvestCallback(CunliMyInvestAcitvity activity,boolean showLoading){
		this.activity = activity;
		this.showLoading = showLoading;
	}

	@Override
	public void callback(String response, boolean status) {
		AppLog.logVerbose("response" + "====" + response);
		MyInvert myInvest = JsonUtils.fromJson2(response, MyInvert.class);
		if (myInvest != null) {
			if (myInvest.getResult().equals("0")) {
				// 获取列表

				activity.cachedItems = myInvest.getList();
				if (activity.cachedItems != null && activity.cachedItems.size() > 0) {
					activity.showList();
					// A page with fewer than 10 rows is treated as the last page; for example, 7
					// rows sets isLoading to true.
					if (activity.cachedItems.size() < 10) {
						activity.isLoading = true;
					}
					if (activity.currentPage==1) {
						activity.investItems.clear();
					}
					activity.investItems.addAll(activity.cachedItems);
					activity.adapter.notifyDataSetChanged();
					// The rows have already been copied into investItems, so emptying cachedItems
					// leaves the shown list intact.
					activity.cachedItems.clear();
				} else {
					// An empty page shows the empty view whatever the current page number is.
					activity.showEmptyView();
				}
			} else {
				AppLog.showShortToast(activity, myInvest.getTip());
			}
		}
		if (showLoading) {
			activity.stoploading();
		}
	}
}
