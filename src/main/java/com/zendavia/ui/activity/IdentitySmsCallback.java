/*
 * Handles the server's reply to identity verification on IdentityVerActivity. On success it moves
 * the user on to the withdrawal screen; otherwise it shows the server's tip. A reply that does not
 * parse is ignored.
 */
package com.zendavia.ui.activity;

import android.content.Intent;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.BuySms;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class IdentitySmsCallback implements ResponseCallback {

    final IdentityVerActivity activity;

    IdentitySmsCallback(IdentityVerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String response, boolean isSuccessful) {
        BuySms sms = JsonUtils.fromJson2(response, BuySms.class);
        if (sms != null) {
            // Result 0 means success. The mobile number is passed to MentionNowAcitvity, and that
            // screen is started before the static clearLoginAndFinish closes the verification
            // screen.
            if (sms.getResult() == 0) {
                AppLog.showShortToast(activity, sms.getTip());
                Intent mentionNowIntent = new Intent(activity, MentionNowAcitvity.class);
                mentionNowIntent.putExtra("mobileNo", activity.mobileNo);
                activity.startActivity(mentionNowIntent);
                IdentityVerActivity.clearLoginAndFinish();
            } else {
                AppLog.showShortToast(activity, sms.getTip());
            }
        }
    }
}
