/*
 * Validates and sends a withdrawal from the dialog on CunliMentionNowAcitvity. The pay password
 * and the SMS code must be non-empty, and the code must equal sentCode; each failure toasts and
 * leaves the dialog open. When all checks pass, it cancels the dialog, encrypts the password,
 * calls submitWithdraw with the phone and hides the keyboard for both fields.
 */
package com.zendavia.ui.activity;

import android.view.View;

import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.EncryptUtils;
import com.zendavia.utils.StringUtils;

class MentionSubmitClickListener implements View.OnClickListener{

	private final CunliMentionNowAcitvity activity;
	private final String phone;
	
	MentionSubmitClickListener(CunliMentionNowAcitvity acitvity, String phone){
		this.activity = acitvity;
		this.phone = phone;
	}
	
	@Override
	public void onClick(View v) {
		String payPassword = this.activity.payPswEdit.getText().toString();
		String smsCode = this.activity.verifyCodeEdit.getText().toString();
		if (StringUtils.isEmpty(payPassword)) {
			AppLog.showShortToast(this.activity, "请输入支付密码");

		} else if (StringUtils.isEmpty(smsCode)) {
			AppLog.showShortToast(this.activity, "请输入短信验证码");

		} else if (!this.activity.sentCode.equals(smsCode)) {
			AppLog.showShortToast(this.activity, "验证码不正确");

		} else {
			this.activity.dialog.cancel();
			// 加密支付密码
			EncryptUtils utils = EncryptUtils.getInstance();
			String encrypted = utils.encrypt(payPassword);

			this.activity.submitWithdraw(this.phone, encrypted, smsCode);
			CommonUtils.hideKeyboard(this.activity.payPswEdit, this.activity);
			CommonUtils.hideKeyboard(this.activity.verifyCodeEdit, this.activity);
		}
	}

}
