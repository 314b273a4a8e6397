/*
 * Parses the reply for CunliMyCommissionActivity into a User and passes it to saveUser only when
 * the reply is non-null with result "0". Any other reply is only logged and shows no toast, and
 * isSuccess is never read.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class CommissionResultCallback implements ResponseCallback {
	
	private final CunliMyCommissionActivity activity;
	
	CommissionResultCallback(CunliMyCommissionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callback(String json, boolean isSuccess) {
		
		AppLog.logVerbose("response====" + json);
		User user = JsonUtils.fromJson2(json, User.class);

		if (user != null && user.getResult().equals("0")) {
			this.activity.saveUser(user);
		}
	}
}
