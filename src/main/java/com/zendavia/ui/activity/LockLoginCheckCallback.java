/*
 * Parses a user check response and stores "refund" = "1" in settings when the result is "0" and
 * checked equals 1. Every other outcome, including a null parse, writes nothing.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;
import com.zendavia.utils.SettingsStore;

class LockLoginCheckCallback implements ResponseCallback {

	final CunliLockLoginActivity activity;

	LockLoginCheckCallback(CunliLockLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String response, boolean ifDecryted) {
		AppLog.logVerbose("MainResponse====" + response);
		User user = JsonUtils.fromJson2(response, User.class);
		if (null != user) {
			// "0" is never written here, so a previously saved "1" stays.
			if (user.getResult().equals("0")) {
				if (user.getChecked() == 1) {
					SettingsStore.getInstance(
							CunliLockLoginActivity.loginActivity).setString(
							"refund", "1");
					AppLog.logVerbose("保存为1");
				}
			}
		}
	}
}
