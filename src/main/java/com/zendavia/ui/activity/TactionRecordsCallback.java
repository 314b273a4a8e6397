/*
 * Parses a JSON reply for the activity's record list. On result "0" it appends the returned items
 * to the activity's records, refreshes the adapter and sets a status from the item count;
 * otherwise it shows the reply's tip as a toast.
 */
package com.zendavia.ui.activity;

import com.zendavia.ui.dao.TactionRecord;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class TactionRecordsCallback implements com.zendavia.net.ResponseCallback{
	final TactionRecordsAcitvity activity;
	TactionRecordsCallback(TactionRecordsAcitvity activity){
		this.activity = activity;
	}
	@Override
	public void callback(String response, boolean success) {
		AppLog.logVerbose("response====" + response);
		// Cleared first so another load can start, including after a failed parse.
		activity.isLoading = false;
		TactionRecord tt = JsonUtils.fromJson2(response, TactionRecord.class);
		if (tt != null) {
			if (tt.getResult().equals("0")) {
				activity.cachedRecords = tt.getList();
				if (activity.cachedRecords != null && activity.cachedRecords.size() > 0) {
					// A page of fewer than 10, such as 7 items, keeps isLoading true, so no
					// further load is allowed.
					if (activity.cachedRecords.size() < 10) {
						activity.isLoading = true;
						activity.setStatus(3);
					} else {
						activity.setStatus(1);
					}
					activity.records.addAll(activity.cachedRecords);
					activity.recordAdapter.notifyDataSetChanged();
					activity.cachedRecords.clear();
				} else {
					activity.setStatus(4);

				}
			} else {
				AppLog.showShortToast(activity, tt.getTip());
			}
		}
	}
}
