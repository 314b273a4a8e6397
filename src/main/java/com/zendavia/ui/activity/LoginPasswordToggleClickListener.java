/*
 * Toggles password visibility on the login screen, using the activity's pending flag as state.
 * When pending is false it shows plain text with the light icon; when true it masks the text again
 * with the dark icon. The flag flips on each tap.
 */
package com.zendavia.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import com.zendavia.R;

class LoginPasswordToggleClickListener implements View.OnClickListener {
	final CunliLoginAcitvity activity;

	LoginPasswordToggleClickListener(CunliLoginAcitvity acitvity) {
		this.activity = acitvity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.pending) {
			// 设置为可读
			activity.clearNameView
					.setBackgroundResource(R.drawable.cunli_clear_light);
			activity.passwordInput
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
			activity.pending = true;
		} else if (activity.pending) {
			// 设置为密码
			activity.clearNameView
					.setBackgroundResource(R.drawable.cunli_clear_dark);
			activity.passwordInput
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
			activity.pending = false;
		}
	}
}
