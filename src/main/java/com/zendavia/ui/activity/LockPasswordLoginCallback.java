/*
 * Handles the reply to the password login that resets the gesture lock. On success it cancels the
 * activity's dialog and reopens pattern drawing; on failure it shows an error toast.
 */
package com.zendavia.ui.activity;

import android.content.Context;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class LockPasswordLoginCallback implements ResponseCallback {

	public void callback(String data, boolean arg1) {
		User user = JsonUtils.fromJson2(data, User.class);

		// A response that cannot be parsed is ignored, with no message.
		if (user != null) {
			// Only the string "0" counts as success; every other result, an empty one included,
			// shows the error toast. The boolean argument is ignored.
			if (user.getResult().equals("0")) {

				activity.dialog.cancel();
				AppLog.showShortToast(CunliSetLockLoginActivity.activityInstance, "请重新绘制手势密码");
				// State goes back to 101 with no pattern held, so the next two drawings set a new
				// gesture.
				activity.lockState = 101;
				activity.pattern = null;
				
			} else {
				AppLog.showShortToast(context, "密码或用户名错误请重新输入");

			}
		}
	}

	final CunliSetLockLoginActivity activity;
	private final Context context;

	LockPasswordLoginCallback(CunliSetLockLoginActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

}
