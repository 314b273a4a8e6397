/*
 * Handles the reset response. On result "0" it closes the confirm dialog, asks for a new gesture,
 * and sets lockFlag to 101 with savedPattern cleared; any other result shows a credentials error
 * toast.
 */
package com.zendavia.ui.activity;

import android.content.Context;
import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class LockLoginResetCallback implements ResponseCallback {
	final CunliLockLoginActivity activity;
	private final Context context;

	LockLoginResetCallback(CunliLockLoginActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void callback(String response, boolean ifDecryted) {
		AppLog.logVerbose("response====" + response);
		User user = JsonUtils.fromJson2(response, User.class);
		if (null != user) {
			if (user.getResult().equals("0")) {
				activity.confirmDialog.cancel();
				AppLog.showShortToast(CunliLockLoginActivity.loginActivity,
						"请重新绘制手势密码");
				// The two assignments work together: under 101 with a null savedPattern, the next
				// draw is stored as the first of two.
				activity.lockFlag = 101;
				activity.savedPattern = null;
			} else {
				AppLog.showShortToast(context, "密码或用户名错误请重新输入");
				
			}
		}
	}
}
