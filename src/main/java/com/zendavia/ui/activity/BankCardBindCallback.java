/*
 * Handles the server's reply to a bank card binding request on AddBankCardAcitvity. On success it
 * closes that screen, and in either case it shows the server's tip.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.BuySms;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class BankCardBindCallback implements ResponseCallback {

    final AddBankCardAcitvity activity;

    BankCardBindCallback(AddBankCardAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String response, boolean isSuccessful) {
        BuySms sms = JsonUtils.fromJson2(response,BuySms.class);
        // Result 0 means success. The static finishIfAlive closes the card screen, and the toast
        // still uses the held activity as its context. A reply that does not parse shows nothing.
        if (sms != null && sms.getResult() == 0) {
            AddBankCardAcitvity.finishIfAlive();
            AppLog.showShortToast(activity, sms.getTip());
        } else if (sms != null) {
            AppLog.showShortToast(activity, sms.getTip());
        }
    }
}
