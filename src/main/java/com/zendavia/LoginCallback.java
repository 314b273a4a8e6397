/*
 * Handles the auto-login response for MainActivity. It parses the JSON into a User kept on the
 * activity, stops unless the result code is "0", and then persists the user through saveLoginInfo.
 */
package com.zendavia;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;
import com.zendavia.utils.SettingsStore;

class LoginCallback implements ResponseCallback {
    final MainActivity activity;

    LoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String result, boolean fromCache) {
        // the response carries the user's credentials, so it is not logged
        AppLog.logVerbose("MainResponse====");
        activity.user = JsonUtils.fromJson2(result, User.class);
        if (activity.user == null || !activity.user.getResult().equals("0")) {
            return;
        }
        // A stored "refund" of "1" is read by MainActivity.onResume, which plays the reward
        // animation when CheckFlag is "1" as well.
        if (activity.user.getChecked() == 1) {
            SettingsStore.getInstance(MainActivity.activityContext)
                    .setString("refund", "1");
            AppLog.logVerbose("保存为1");
        }

        activity.saveLoginInfo(activity.user);

    }
}
