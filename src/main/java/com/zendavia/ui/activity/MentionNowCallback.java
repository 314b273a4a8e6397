/*
 * Loads the withdrawal screen's data from the server. On result "0" with ifshiming true, it sends
 * the user to KQWebActivity. With ifshiming false, it stores the balance, ID card, real name,
 * verify mode and bank list on MentionNowAcitvity and shows the matching views. Any other result,
 * or a reply that does not parse, changes nothing.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.MentionNow;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class MentionNowCallback implements ResponseCallback {

    final MentionNowAcitvity activity;

    MentionNowCallback(MentionNowAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String response, boolean isSuccessful) {
        MentionNow mention = JsonUtils.fromJson2(response, MentionNow.class);
        if (mention != null && mention.getResult().equals("0")) {
            if (mention.isIfshiming()) {
                Intent verifyIntent = new Intent(activity, KQWebActivity.class);
                activity.startActivity(verifyIntent);
            } else {
                activity.balance = mention.getAmount();
                activity.idCard = mention.getIdcard();
                activity.realName = mention.getRealName();
                activity.hintView.setText("¥" + activity.balance);
                activity.verifyMode = mention.getOpenDynamicPwd();
                activity.bankList = mention.getAccountBankList();
                AppLog.logError("z集合的大小 = " + activity.bankList.size());

                // The dynamic-password row is shown only when verifyMode is exactly "open"; any
                // other value hides it.
                if (activity.verifyMode.equals("open")) {
                    activity.verifyLayout.setVisibility( View.VISIBLE);
                } else {
                    activity.verifyLayout.setVisibility( View.GONE);
                }
                // The keyboard toggle appears only after this data has arrived.
                activity.keyboardToggleView.setVisibility(View.VISIBLE);
            }
        }
    }
}
