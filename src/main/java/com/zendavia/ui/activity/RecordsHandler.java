/*
 * Handler that calls onRefreshComplete on the records list for every message, whatever its what
 * value. The record classes send it 0 after 1500 ms.
 */
package com.zendavia.ui.activity;

import android.os.Handler;
import android.os.Message;

 class RecordsHandler extends Handler{
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.listView.onRefreshComplete();
	}
	
	 RecordsHandler(CunliTactionRecordsAcitvity instance) {
		super();
		activity = instance;
	}

	final CunliTactionRecordsAcitvity activity;
	
}
