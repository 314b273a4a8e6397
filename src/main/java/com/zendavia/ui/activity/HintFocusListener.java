/*
 * While an EditText has focus, its hint is hidden by moving the hint text into the view's tag;
 * when focus leaves, the hint is restored from that tag.
 */
package com.zendavia.ui.activity;

import android.view.View;
import android.widget.EditText;

/**
 * @File:HintFocusListener.java
 * @Package com.zendavia.ui.activity
 */
class HintFocusListener implements View.OnFocusChangeListener {
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText et = (EditText) v;
		if (!hasFocus) {
			String hint = et.getTag().toString();
			et.setHint(hint);
		}else{
			String hint = et.getHint().toString();//记住输入框提示语（tag用来存放提示语）
			et.setTag(hint);
			et.setHint("");//设置输入框提示语为空
		}
	}
}
