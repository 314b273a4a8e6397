/*
 * On a recharge-order reply with result "0", passes the whole Recharge object as a Serializable
 * under "SER_KEY" to CunliKQWebActivity; other results and unparseable replies only stop the
 * loading indicator.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.Recharge;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class RechargeCallback implements ResponseCallback {
	final CunliRechargeAcitvity activity;

	RechargeCallback(CunliRechargeAcitvity activity) {
		this.activity = activity;
	}

	public void callback(String response, boolean success) {
		Recharge recharge = JsonUtils.fromJson2(response, Recharge.class);
		if (recharge != null) {
			if (recharge.getResult().equals("0")) {
				AppLog.logVerbose("跳入============");
				Intent it = new Intent(activity, CunliKQWebActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("SER_KEY", recharge);
				it.putExtras(bundle);
				activity.startActivity(it);
			}
		}
		activity.stoploading();
	}
}
