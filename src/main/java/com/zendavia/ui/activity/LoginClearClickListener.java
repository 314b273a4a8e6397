/*
 * Empties the login password field when it holds text; an already empty field is left as it is.
 */
package com.zendavia.ui.activity;

import android.view.View;

class LoginClearClickListener implements View.OnClickListener {
	
	final CunliLoginAcitvity activity;

	LoginClearClickListener(CunliLoginAcitvity acitvity) {
		this.activity = acitvity;
	}

	@Override
	public void onClick(View v) {
		// 清空密码输入框
		String content = activity.passwordInput.getText().toString();
		if (null != content && content != "" && content.length() > 0) {
			activity.passwordInput.setText("");
		}
	}

}
