/*
 * On result "0" it toasts success and starts a PasswordSuccessThread, which closes the related
 * screens after one second. Any other result toasts the server's tip. stoploading runs at once in
 * every case, before that thread's delay ends.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.Register;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class SetPasswordCallback implements ResponseCallback {

	public void callback(String data, boolean arg1) {

		AppLog.logVerbose("response====" + data);
		Register register = JsonUtils.fromJson2(data, Register.class);
		if (register != null) {
			if (register.getResult().equals("0")) {
				AppLog.showShortToast(activity, "密码修改成功");
				
				PasswordSuccessThread passwordSuccessThread = new PasswordSuccessThread(SetPasswordCallback.this);
				passwordSuccessThread.start();

			} else {
				AppLog.showShortToast(activity, register.getTip());
			}
		}
		activity.stoploading();
	}

	final CunliSetPasswordActivity activity;

	SetPasswordCallback(CunliSetPasswordActivity activity) {
		super();
		this.activity = activity;
	}
}
