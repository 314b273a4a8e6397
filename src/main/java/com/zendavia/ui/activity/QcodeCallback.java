/*
 * Handles the server's reply to a QR code check on ResultActivity. On a result of 0 it reveals the
 * confirm button, and on any other result it shows the server's tip.
 */
package com.zendavia.ui.activity;

import android.view.View;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.Qcode;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class QcodeCallback implements ResponseCallback {
	final ResultActivity activity;

    QcodeCallback(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String json, boolean hasError) {
        Qcode qcode = JsonUtils.fromJson2(json, Qcode.class);

        if (qcode != null) {
            // The confirm button stays hidden until the server accepts the code; a reply that
            // cannot be parsed changes nothing on the screen.
            if (qcode.getResult() == 0) {
                activity.confirmButton.setVisibility(View.VISIBLE);
            } else {
                AppLog.showShortToast(activity, qcode.getTip());
            }
        }
    }

}
