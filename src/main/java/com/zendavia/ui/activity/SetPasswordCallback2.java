/*
 * Handles the set-password response. On result "0" it shows a success toast and starts
 * SetPasswordFinishThread to close the flow after a delay. Any other result shows the server's
 * tip, and a null parse does nothing.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.Register;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class SetPasswordCallback2 implements ResponseCallback {

	final SetPasswordActivity activity;

	SetPasswordCallback2(SetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String response, boolean b) {

		AppLog.logVerbose("response====" + response);
		Register tt = JsonUtils.fromJson2(response, Register.class);
		if (tt != null) {
			if (tt.getResult().equals("0")) {
				AppLog.showShortToast(activity, "密码修改成功");
				new SetPasswordFinishThread(this).start();
			} else {
				AppLog.showShortToast(activity, tt.getTip());
			}
		}
	}

}
