/*
 * Handles one page of transaction records. On result "0" with a non-empty list it adds the page to
 * records and updates the adapter; on page 1 it replaces the old records. An empty list shows the
 * empty view, and any other result toasts the server's tip.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.TactionRecord;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

 class RecordsCallback implements ResponseCallback {
	 RecordsCallback(CunliTactionRecordsAcitvity instance, boolean refresh) {
		super();
		activity = instance;
		this.refresh = refresh;
	}

	public void callback(String data, boolean arg1) {

		AppLog.logVerbose("response====" + data);
		TactionRecord tactionRecord = JsonUtils.fromJson2(data, TactionRecord.class);

		if (tactionRecord != null) {
			if (tactionRecord.getResult().equals("0")) {
				activity.cachedRecords = tactionRecord.getList();
				if (activity.cachedRecords != null
						&& activity.cachedRecords.size() > 0) {
					activity.showList();

					// A page with fewer than 10 items sets isLoading to true; a pull-down in
					// RecordsRefreshListener sets it back to false.
					if (activity.cachedRecords.size() < 10) {
						activity.isLoading = true;
					}

					// Page 1 replaces the shown records; later pages are appended after them.
					if (activity.currentPage == 1) {
						activity.records.clear();
					}
					activity.records.addAll(activity.cachedRecords);
					// cachedRecords is emptied after copying, so it holds a page only between
					// receiving it and this line.
					activity.cachedRecords.clear();

					// Message 0, sent after 1500 ms, reaches RecordsHandler, which ends the list's
					// refresh state.
					activity.handler.sendEmptyMessageDelayed(0, 1500);
					activity.recordAdapter.notifyDataSetChanged();
				} else {
					// 如果为空
					activity.showEmptyView();
				}
			} else {

				AppLog.showShortToast(activity, tactionRecord.getTip());
			}
		}
		// The loading indicator stops only when the callback was built with refresh true, whatever
		// the response was.
		if (refresh) {
			activity.stoploading();
		}
	}
	private final boolean refresh;
	final CunliTactionRecordsAcitvity activity;
	
}
