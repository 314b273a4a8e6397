package com.zendavia.ui.activity;

import android.view.View;
import com.zendavia.utils.CalendarUtils;

/**
 * Login button handler that submits the login unless CalendarUtils flags the click as a rapid
 * repeat.
 */
class LoginNextClickListener implements View.OnClickListener {

	final CunliLoginAcitvity activity;

	LoginNextClickListener(CunliLoginAcitvity acitvity) {
		this.activity = acitvity;
	}

	@Override
	public void onClick(View v) {
		if (!CalendarUtils.isRapidRepeat()) {
			// 忽略快速重复点击
			activity.submitLogin();
		}
		
	}
}
