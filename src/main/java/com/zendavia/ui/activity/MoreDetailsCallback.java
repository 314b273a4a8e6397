/*
 * Parses the project more-details response. It first fills the table rows through parseVInfo and
 * parseMInfo, then parses a ProjectDetails object. Result "0" binds all sections, any other result
 * shows its tip, and loading always stops.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.ProjectDetails;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class MoreDetailsCallback implements ResponseCallback {
	private ProjectDetails details;
	final CunliListMoreDetailsActivity activity;

	MoreDetailsCallback(CunliListMoreDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String response, boolean ifDecryted) {
		AppLog.logVerbose("response====" + response);
		// Rows are parsed from any non-null response, even when the result later turns out to be
		// an error.
		if (null != response) {
			activity.vInfoRows = JsonUtils.parseVInfo(response);
			activity.mInfoRows = JsonUtils.parseMInfo(response);
		}
		this.details = JsonUtils
				.fromJson2(response, ProjectDetails.class);
		if (null != details) {
			if (details.getResult().equals("0")) {
				activity.bindAllSections(details);
			} else {
				AppLog.showShortToast(activity, details.getTip());
			}
		}
		
		activity.stoploading();
	}
}
