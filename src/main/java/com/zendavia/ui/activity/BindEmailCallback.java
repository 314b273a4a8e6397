/*
 * Handles the bind-email response. A zero result opens the success screen carrying the submitted
 * email and closes the bind screen. The confirm button is made clickable again on every outcome,
 * including an unparseable body.
 */
package com.zendavia.ui.activity;

import android.content.Intent;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.BuySms;
import com.zendavia.utils.JsonUtils;

class BindEmailCallback implements ResponseCallback {
	final CunliBindEmailActivity act;
	private final String email;
	
    BindEmailCallback(CunliBindEmailActivity act, String email) {
        this.act = act;
        this.email = email;
    }

    @Override
    public void callback(String res, boolean success) {

		BuySms sms = JsonUtils.fromJson2(res, BuySms.class);
		if (sms != null && sms.getResult() == 0) {
				act.confirmButton.setClickable(true);
				// The Intent is built with the static activity reference as its context, while act
				// starts it.
				Intent intent = new Intent(CunliBindEmailActivity.activity, CunliBindEmailSuccessActivity.class);
				intent.putExtra("BINDEMAIL", email);
				act.startActivity(intent);
				CunliBindEmailActivity.clearLoginAndFinish();
				
        } else {
				act.confirmButton.setClickable(true);
        }
		
    }
}
