/*
 * Takes a server response listing join records, parses it, appends a non-empty page to the
 * activity's list and refreshes its adapter. A result of "0" marks success; any other result shows
 * the server's tip as a toast. The activity's loading flag gates further page requests.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.MyJoinRecord;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class JoinRecordCallback implements ResponseCallback {

	final CunliJoinRecordAcitvity activity;

	JoinRecordCallback(CunliJoinRecordAcitvity acitvity) {
		this.activity = acitvity;
	}

	@Override
	public void callback(String response, boolean ifDecryted) {
		AppLog.logVerbose("response====" + response);
		// Cleared first so another page may be requested; a short page (e.g. 7 records) sets it
		// back to true, stopping further loads.
		activity.loading = false;
		MyJoinRecord joinRecord = JsonUtils.fromJson2(response, MyJoinRecord.class);
		if (null != joinRecord) {
			if (joinRecord.getResult().equals("0")) {
				activity.pendingRecords = joinRecord.getInvestList();
				if (activity.pendingRecords != null
						&& activity.pendingRecords.size() > 0) {
					activity.showList();

					// fewer than a full page means there is nothing more to load
					if (activity.pendingRecords.size() < 10) {
						activity.loading = true;
						activity.setStatus(3);
					} else {
						activity.setStatus(1);
					}
					activity.records.addAll(activity.pendingRecords);
					activity.adapter.notifyDataSetChanged();
					// Emptied only after copying into records, so the next response starts fresh.
					activity.pendingRecords.clear();
				} else {
					activity.setStatus(4);
				}
			} else {
				AppLog.showShortToast(activity, joinRecord.getTip());
			}
		}
		// Runs on every path, including an unparseable response.
		activity.stoploading();
	}
}
