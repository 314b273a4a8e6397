/*
 * On result "0" it logs in again with the new password, toasts success and finishes through the
 * static logoutAndFinish. Any other result toasts the server's tip. Loading stops in every case,
 * including a null parse.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.Register;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class SetLoginPasswordCallback implements ResponseCallback {

	public void callback(String data, boolean arg1) {

		AppLog.logVerbose("response====" + data);
		Register register = JsonUtils.fromJson2(data, Register.class);
		if (register != null) {
			if (register.getResult().equals("0")) {
				activity.loginWithPassword(activity.newPassword);
				AppLog.showShortToast(activity, "密码修改成功");
				CunliSetLoginPasswordActivity.logoutAndFinish();
			} else {
				AppLog.showShortToast(activity, register.getTip());
			}
		}
		activity.stoploading();
	}

	final CunliSetLoginPasswordActivity activity;

	SetLoginPasswordCallback(CunliSetLoginPasswordActivity activity) {
		super();
		this.activity = activity;
	}

}
