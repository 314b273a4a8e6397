/*
 * Cancel handler for the date popup: it only dismisses the window, leaving validityDateEdit
 * unchanged, unlike DataPickConfirmListener.
 */
package com.zendavia.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 日期弹窗事件
 * 
 */
class PopupCancelListener implements View.OnClickListener {
	final CunliSetAutomaticBidActivity activity;
	private final PopupWindow window;

	PopupCancelListener(CunliSetAutomaticBidActivity activity, PopupWindow window) {
		this.activity = activity;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
	}
}
