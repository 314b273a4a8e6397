/*
 * Checks the username and password typed into the lock-login dialog against the cached current
 * user. The password is encrypted and compared with the saved one, and the username must equal
 * either the nickname or the mobile number. On a match it logs in with the encrypted password and
 * hides the keyboard; otherwise it shows the same error toast for both cases.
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

class PasswordVerifyListener implements android.view.View.OnClickListener {

	public void onClick(View view) {
		Window window2 = activity.dialog.getWindow();
		EditText editText = (EditText) window2
				.findViewById(R.id.pattern_password);
		String rawPassword = editText.getText().toString();
		String userName = ((EditText) window2
				.findViewById(R.id.pattern_username)).getText()
				.toString();
		if (userName != null && rawPassword != null) {
			String encryptedPassword = EncryptUtils.getInstance().encrypt(
					rawPassword);
			// If no current user is cached, or its mobile number, nickname or password is null,
			// the click does nothing and shows no message.
			if (activity.currentUser != null) {
				String mobileNo = activity.currentUser.getMobileNo();
				String nickName = activity.currentUser.getNickName();
				String savedPassword = activity.currentUser.getPassword();
				if (mobileNo != null && nickName != null
						&& savedPassword != null) { // 判断用户信息是否完整
					// Either identifier is accepted. Any other name gets the same toast as a wrong
					// password, so the message does not reveal which field failed.
					if (!userName.equals(nickName) && !userName.equals(mobileNo)) {
						AppLog.showShortToast(CunliSetLockLoginActivity.activityInstance,
								"用户名或密码错误");
					} else {
						// The comparison is made on encrypted values, so a match needs the saved
						// password to be in the same encrypted form that EncryptUtils produces
						// here.
						if (encryptedPassword.equals(savedPassword)) {
							// The context given at construction, not the activity, is passed to
							// loginWithPassword along with the encrypted password.
							activity.loginWithPassword(context,
									encryptedPassword, userName);
							CommonUtils.hideKeyboard(editText, CunliSetLockLoginActivity.activityInstance);
						} else {
							AppLog.showShortToast(CunliSetLockLoginActivity.activityInstance,
									"用户名或密码错误");
						}
					}
				}
			}
		}
	}

	final CunliSetLockLoginActivity activity;
	private final Context context;

	PasswordVerifyListener(CunliSetLockLoginActivity instance, Context context) {
		super();
		activity = instance;
		this.context = context;
	}
}
