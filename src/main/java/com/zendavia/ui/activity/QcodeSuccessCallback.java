/*
 * Handles the server's reply to a QR code authorization. The result screen closes only when both
 * the result and the check result are 0.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.QcodeSuccess;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class QcodeSuccessCallback implements ResponseCallback {
	final ResultActivity activity;

    QcodeSuccessCallback(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String json, boolean result) {
        QcodeSuccess qcode = JsonUtils.fromJson2(json, QcodeSuccess.class);

        if (qcode != null) {
            if (qcode.getResult() == 0) {
                // Any check result other than 0 is ignored, so the screen stays open and no
                // message is shown.
                switch(qcode.getCheckResult()) {
                case 0:
                    AppLog.showShortToast(activity, "授权成功");
                    // The toast is shown before the screen is closed.
                    ResultActivity.closeActivity();
                    break;
                default:
                    break;
                }
                
            }
        }
    }

}
