/*
 * Parses the asset-statistics response into GetAssetsAtistics and shows the available balance,
 * formatted by formatMoney, as the hint of the purchase amount field. A response that does not
 * parse leaves the earlier hint unchanged.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.GetAssetsAtistics;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.JsonUtils;

class AssetsCallback implements ResponseCallback{
        final CunliPlayActivity activity;

        AssetsCallback(CunliPlayActivity activity){
                this.activity = activity;
        }

        @Override
        public void callback(String response, boolean status) {	// 手势解锁回调

                AppLog.logVerbose("手势解锁Response===" + response);
                // The parsed result is stored on the activity even when it is null, which replaces
                // any statistics kept from an earlier response.
                activity.assetStatistics = JsonUtils.fromJson2(response,
                        GetAssetsAtistics.class);
                if (activity.assetStatistics != null) {
                        activity.amountInput.setHint("可用余额:" + CommonUtils.formatMoney(activity.assetStatistics.getAvailableAmount()) + " 元");
                }
        }
}
