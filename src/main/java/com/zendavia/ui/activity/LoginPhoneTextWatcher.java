/*
 * Watches the login name field and shows the password clear button while the field has text. Once
 * the field is empty the button is hidden with GONE, so it takes no space; only onTextChanged does
 * any work.
 */
package com.zendavia.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class LoginPhoneTextWatcher implements TextWatcher {
	final CunliLoginAcitvity activity;

	LoginPhoneTextWatcher(CunliLoginAcitvity acitvity) {
		this.activity = acitvity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String content = s.toString();
		updateClearButton(content);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	private void updateClearButton(String content) {
		// Checked on every change, so deleting the last character hides the button at once.
		if (null != content && content != "" && content.length() > 0) {
			activity.clearPasswordView
					.setVisibility(View.VISIBLE);
		} else {
			activity.clearPasswordView
					.setVisibility(View.GONE);
		}
	}

}
