/*
 * Puts the account's available balance into the amount field's hint on the investment screen. The
 * server reply is parsed into GetAssetsAtistics and the amount is formatted with
 * CommonUtils.formatMoney.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.GetAssetsAtistics;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.JsonUtils;

class AvailableBalanceCallback implements ResponseCallback {

    final CunliTtyPlayActivity activity;

    AvailableBalanceCallback(CunliTtyPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String response, boolean isSuccessful) {
        AppLog.logVerbose("手势解锁Response===" + response);
        GetAssetsAtistics assets = JsonUtils.fromJson2(response, GetAssetsAtistics.class);
        // If the reply does not parse, the previous hint stays as it was. isSuccessful is not
        // checked.
        if (assets != null) {
            activity.amountInput.setHint("可用余额:" + CommonUtils.formatMoney(assets.getAvailableAmount()) + " 元");
        }
    }
}
