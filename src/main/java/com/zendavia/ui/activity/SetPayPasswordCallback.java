/*
 * On result "0" it toasts success and starts a PayPasswordSuccessThread to close the related
 * screens. Any other result toasts the server's tip. Loading stops in every case, even when
 * parsing yields null.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.Register;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class SetPayPasswordCallback implements ResponseCallback {

	public void callback(String data, boolean arg1) {

		AppLog.logVerbose("response====" + data);
		Register register = JsonUtils.fromJson2(data, Register.class);
		if (register != null) {
			if (register.getResult().equals("0")) {
				AppLog.showShortToast(activity, "密码修改成功");
				// The closing steps run on a separate thread, so their one-second pause does not
				// hold up this callback.
				PayPasswordSuccessThread payPasswordSuccessThread = new PayPasswordSuccessThread(
						SetPayPasswordCallback.this);
				payPasswordSuccessThread.start();
			} else {
				AppLog.showShortToast(activity, register.getTip());
			}
		}

		activity.stoploading();
	}

	final CunliSetPayPasswordActivity activity;

	SetPayPasswordCallback(CunliSetPayPasswordActivity activity) {
		super();
		this.activity = activity;
	}
}
