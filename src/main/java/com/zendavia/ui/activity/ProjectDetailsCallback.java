/*
 * Parses the project details response into the activity, first the subject info map, then
 * projectDetails. On result "0" it binds the details and saves their web URL in url; otherwise it
 * shows the tip. stopLoading lets the caller decide whether this response ends the loading
 * indicator.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.ProjectDetails;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class ProjectDetailsCallback implements ResponseCallback {
	private final boolean stopLoading;
	final CunliListDetailsActivity activity;

	ProjectDetailsCallback(CunliListDetailsActivity activity, boolean stopLoading) {
		this.activity = activity;
		this.stopLoading = stopLoading;
	}

	@Override
	public void callback(String response, boolean ifDecryted) {
		AppLog.logVerbose("response====" + response);
		if (null != response) {
			activity.infoMap = JsonUtils.parseSubjectInfo(response);
		}
		// projectDetails takes whatever the parse returns, so a null result leaves the play button
		// inactive.
		activity.projectDetails = JsonUtils.fromJson2(response,
				ProjectDetails.class);
		if (null != activity.projectDetails) {
			if (activity.projectDetails.getResult().equals("0")) {
				activity.bindDetails(activity.projectDetails);
				activity.url = activity.projectDetails.getWeb_url();
				AppLog.logVerbose("web_url====" + activity.url);
			} else {
				AppLog.showShortToast(activity, activity.projectDetails.getTip());
			}
		}
		if (stopLoading) {
			activity.stoploading();
		}
	}
}
