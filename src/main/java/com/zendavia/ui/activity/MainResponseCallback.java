/*
 * Parses a user response. When the result is "0" and checked equals 1, it stores "refund" as "1";
 * every other case leaves the stored value untouched.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;
import com.zendavia.utils.SettingsStore;

class MainResponseCallback implements ResponseCallback {

	public void callback(String data, boolean arg1) {

		User user = JsonUtils.fromJson2(data, User.class);
		if (user != null) {
			if (user.getResult().equals("0")) {
				if (user.getChecked() == 1) {
					// The settings store is reached through the static activityInstance, not
					// through the activity passed to the constructor.
					SettingsStore settings = SettingsStore
							.getInstance(CunliSetLockLoginActivity.activityInstance);
					settings.setString("refund", "1");
					AppLog.logVerbose("保存为1");
				}
			}
		}

	}

	final CunliSetLockLoginActivity activity;

	MainResponseCallback(CunliSetLockLoginActivity activity) {
		super();
		this.activity = activity;
	}

}
