/*
 * Sets the activity title from a server reply about the account. One title is used when the parsed
 * reply carries a non-empty bound email. The other is used when the email is empty or when no
 * reply arrived at all.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.GetAssetsAtistics;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class BindEmailTitleResponse implements ResponseCallback {

    final CunliBindEmailActivity activity;

    BindEmailTitleResponse(CunliBindEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String responseStr, boolean isSuccess) {
        AppLog.logVerbose("response====" + responseStr);
        if (responseStr != null) {
            GetAssetsAtistics getAssetsStatistics = JsonUtils.fromJson2(responseStr, GetAssetsAtistics.class);
            // If the reply cannot be parsed into the statistics object, the title is left
            // unchanged.
            if (getAssetsStatistics != null) {
                String email = getAssetsStatistics.getBindEmail();
                if (email != null && email.length() > 0) {
                    activity.setTitle("更换绑定邮箱");
                } else {
                    activity.setTitle("绑定邮箱");
                }
            }
        } else {
            activity.setTitle("绑定邮箱");
        }
    }
}
