/*
 * Loads a project's details into ListDetailsActivity. JsonUtils.parseExtend also turns the whole
 * response into extraInfoMap. On result "0" the parsed ProjectDetails is bound to the screen and
 * its web URL is kept as shareSuffix; on any other result the tip is shown.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.ProjectDetails;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class ProjectDetailsCallback2 implements ResponseCallback {

    final ListDetailsActivity activity;

    ProjectDetailsCallback2(ListDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String response, boolean isSuccessful) {
        AppLog.logVerbose("response====" + response);
        // extraInfoMap is replaced whenever a response arrives, even when the result is not "0".
        if (response != null) {
            activity.extraInfoMap = JsonUtils.parseExtend(response);
        }
        ProjectDetails detail = JsonUtils.fromJson2(response, ProjectDetails.class);
        if (detail != null) {
            if (detail.getResult().equals("0")) {
                activity.bindDetails(detail);
                activity.shareSuffix = detail.getWeb_url();
            } else {
                AppLog.showShortToast(activity, detail.getTip());
            }
        }
    }
}
