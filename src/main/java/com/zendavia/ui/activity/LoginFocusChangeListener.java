/*
 * When the name field loses focus, its current text goes to loadAvatar as a phone number; gaining
 * focus does nothing.
 */
package com.zendavia.ui.activity;

import android.view.View;

class LoginFocusChangeListener implements View.OnFocusChangeListener {
	final CunliLoginAcitvity activity;

	LoginFocusChangeListener(CunliLoginAcitvity acitvity) {
		this.activity = acitvity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus == false) {

			String mobilePhone = activity.nameInput.getText()
					.toString();
			activity.loadAvatar(mobilePhone);
		}
	}
}
