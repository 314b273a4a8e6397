/*
 * Receives the delayed message that MyInvestRefreshListener posts after each pull and calls
 * onRefreshComplete on the list, which ends its pull-to-refresh state.
 */
package com.zendavia.ui.activity;

import android.os.Handler;
import android.os.Message;

class MyInvestHandler extends Handler {
	final CunliMyInvestAcitvity activity;

	MyInvestHandler(CunliMyInvestAcitvity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.listView.onRefreshComplete();
	}
}
