/*
 * Parses a login response into a User and passes it to the activity's saveUser only when the
 * result equals "0". A null parse or any other result saves nothing.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.JsonUtils;

class LoginPasswordUserCallback implements ResponseCallback {

	public void callback(String data, boolean arg1) {

		User user = JsonUtils.fromJson2(data, User.class);
		if (user != null) {
			if (user.getResult().equals("0")) {
				activity.saveUser(user);
			}
		}
	}

	final CunliSetLoginPasswordActivity activity;

	LoginPasswordUserCallback(CunliSetLoginPasswordActivity activity) {
		super();
		this.activity = activity;
	}
}
