/*
 * Parses the assets reply straight into the activity's shared assets field, so other listeners
 * read whatever was stored last, including null after a bad reply. Result 0 renders the assets,
 * other results toast the tip, and loading stops either way.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.DayDayAssets;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class DayDayAssetsResponse implements ResponseCallback {

    final CunliDayDayAssets activity;

    DayDayAssetsResponse(CunliDayDayAssets activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String responseStr, boolean isSuccess) {
        AppLog.logVerbose("response====" + responseStr);

        activity.assets = JsonUtils.fromJson2(responseStr, DayDayAssets.class);
        if (activity.assets != null) {
            if (activity.assets.getResult() == 0) {
                activity.showAssets(activity.assets);
            } else {
                AppLog.showShortToast(CunliDayDayAssets.activity, activity.assets.getTip());
            }
        }
        activity.stoploading();
    }
}
