/*
 * Handles the purchase-detail response. On result "0" it stores getCurrRecommend as the activity's
 * remarkText; otherwise it shows the tip. The loading indicator is stopped in every case.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.SendDetail;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class PlayDetailCallback implements ResponseCallback {
        final CunliPlayActivity activity;

        PlayDetailCallback(CunliPlayActivity activity){
                this.activity = activity;
        }

        @Override
        public void callback(String response, boolean status) {
                AppLog.logVerbose("response" + "====" + response);

                SendDetail sendDetail = JsonUtils
                        .fromJson2(response, SendDetail.class);
                if (sendDetail != null) {
                        if (sendDetail.getResult().equals("0")) {

                                // remarkText feeds the maxAmountRaw sum in PageResponseCallback,
                                // which parses it as a double, so this response needs to land
                                // before the buy-page one.
                                activity.remarkText = sendDetail.getCurrRecommend();


                        } else {
                                // The toast goes through the static instance rather than through
                                // the held activity.
                                AppLog.showShortToast(CunliPlayActivity.instance,
                                        sendDetail.getTip());
                        }
                }
                activity.stoploading();
        }
}
