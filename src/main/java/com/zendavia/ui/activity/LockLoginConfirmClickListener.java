/*
 * Checks the account and password typed into the lock-login dialog against the activity's current
 * user. On a match it passes the encrypted password to the activity's login; mismatches show an
 * error toast.
 */
package com.zendavia.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import com.zendavia.R;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.EncryptUtils;

class LockLoginConfirmClickListener implements View.OnClickListener {
	final CunliLockLoginActivity activity;
	private final Context context;

	LockLoginConfirmClickListener(CunliLockLoginActivity activity,
			Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Window confirm = activity.confirmDialog.getWindow();
		EditText passwordEditText = (EditText) confirm
				.findViewById(R.id.password);
		String passWord = passwordEditText.getText().toString();
		String accountEditText = ((EditText) confirm
				.findViewById(R.id.forget_account)).getText().toString();
		String userName1 = accountEditText;
		if (userName1 != null && passWord != null) {
			// The typed password is encrypted before it is compared with getPassword(), so login
			// receives newpass, not the plain text.
			String newpass = EncryptUtils.getInstance().encrypt(passWord);
			if (activity.currentUser != null) {
				String mobileNo = activity.currentUser.getMobileNo();
				String nickName = activity.currentUser.getNickName();
				String userPwd = activity.currentUser.getPassword();

				// If mobile number, nickname or stored password is null, the click is silently
				// ignored with no toast.
				if (mobileNo != null && nickName != null && userPwd != null) {
					// The account may match either the nickname or the mobile number.
					if (userName1.equals(nickName) || userName1.equals(mobileNo)) {
						if (newpass.equals(userPwd)) {
							activity.login(context, newpass, userName1);
							CommonUtils.hideKeyboard(passwordEditText,CunliLockLoginActivity.loginActivity);
						} else
							AppLog.showShortToast(
									CunliLockLoginActivity.loginActivity, "用户名或密码错误");
					} else
						AppLog.showShortToast(
								CunliLockLoginActivity.loginActivity, "用户名或密码错误");

				}
			}
		}
	}
}
