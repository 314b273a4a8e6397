/*
 * Handles the server's reply to an investment on CunliTtyPlayActivity. Success is recorded and
 * confirmed in a dialog, a balance shortfall opens its own dialog, and other failures are shown as
 * a toast.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.TtyItem;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.JsonUtils;
import com.zendavia.utils.SettingsStore;

class TtyPlayInvestCallback implements ResponseCallback {

    final CunliTtyPlayActivity activity;

    TtyPlayInvestCallback(CunliTtyPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    //实际投资回掉
    public void callback(String response, boolean isSuccessful) {
        TtyItem item = JsonUtils.fromJson2(response, TtyItem.class);
        if (item != null) {
            if (item.getResult() == 0) {
                // Saves "PLAYSUCCESS" as "1" in SettingsStore before showing the dialog. The
                // dialog's button runs InvestSuccessDialogListener, which closes the screen.
                SettingsStore.getInstance(CunliTtyPlayActivity.currentActivity).setString("PLAYSUCCESS", "1");
                CommonUtils.showTtyConfirmDialog(activity, "您已投资成功", "确定", new InvestSuccessDialogListener(this));
            } else {
                // A shortfall is recognised only when the server's tip matches this text exactly;
                // any other wording falls through to a toast.
                if (item.getTip().equals("投资金额不能大于账户剩余金额")) {
                    activity.showInsufficientBalanceDialog();
                } else {
                    AppLog.showShortToast(CunliTtyPlayActivity.currentActivity, item.getTip());
                }
            }
        }
    }
}
