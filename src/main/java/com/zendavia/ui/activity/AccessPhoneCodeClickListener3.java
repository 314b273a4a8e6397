/*
 * Click listener that passes every tap straight to the phone-code activity's proceed().
 */
package com.zendavia.ui.activity;

import android.view.View;

class AccessPhoneCodeClickListener3 implements View.OnClickListener{

	final CunliAccessPhoneCodeActivity activity;

	AccessPhoneCodeClickListener3(CunliAccessPhoneCodeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.proceed();
	}
}
