/*
 * Handles the server's reply to deleting a bank card. The row is removed locally only when the
 * server reports success, and its tip is shown in either case.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.BuySms;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class DeleteBankCardCallback2 implements ResponseCallback {
	final SelectBankCardActivity activity;

    DeleteBankCardCallback2(SelectBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String response, boolean result) {
        BuySms buySms = JsonUtils.fromJson2(response, BuySms.class);
        
        if (buySms != null && buySms.getResult() == 0) {
            // The list relies on selectedPosition, which BankCardMenuItemListener set before the
            // request. Because the adapter shares this list, notifying it makes the row disappear.
            activity.bankCards.remove(activity.selectedPosition);
            activity.bankCardAdapter.notifyDataSetChanged();
            AppLog.showShortToast(activity, buySms.getTip());
        } else if (buySms != null) {
            AppLog.showShortToast(activity, buySms.getTip());
        }
    }
}
