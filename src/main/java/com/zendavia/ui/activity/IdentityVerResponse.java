/*
 * Parses the reply into the activity's shared user field and asks the activity to save it only
 * when the result is "0". A failed parse leaves the field null, and nothing is shown to the user
 * on either path.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class IdentityVerResponse implements ResponseCallback {

    final CunliIdentityVerActivity activity;

    IdentityVerResponse(CunliIdentityVerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String responseStr, boolean isSuccess) {
        AppLog.logVerbose("MainResponse====" + responseStr);
        activity.user = JsonUtils.fromJson2(responseStr, User.class);
        if (null != activity.user) {
            if (activity.user.getResult().equals("0")) {
                activity.saveUser(activity.user);
            }
        }
    }
}
