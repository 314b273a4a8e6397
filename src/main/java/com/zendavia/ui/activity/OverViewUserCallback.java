/*
 * Handles the user-info response for the overview screen by saving the parsed user when the result
 * is "0". Other results and unparseable bodies are ignored silently, and no loading indicator is
 * touched.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class OverViewUserCallback implements ResponseCallback {
	final CunliAccountOverViewActivtiy act;
	
	OverViewUserCallback(CunliAccountOverViewActivtiy act) {
		this.act = act;
	}

	@Override
	public void callback(String res, boolean success) {
		AppLog.logVerbose("response====" + res);
		User user = JsonUtils.fromJson2(res, User.class);
		if (user != null) {
			if (user.getResult().equals("0")) {
				act.saveUser(user);
			}
		}
	}
	
}
