/*
 * Runs when the date popup closes and sets the activity window's alpha back to 1.0, fully opaque.
 * activity.context must be an Activity, or both casts throw.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 日期弹出框消失事件
 * 
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
	final CunliSetAutomaticBidActivity activity;

	PopupDismissListener(CunliSetAutomaticBidActivity activity) {
		this.activity = activity; 
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams params = ((Activity) activity.context).getWindow().getAttributes();
		params.alpha = 1.0f;
		((Activity) activity.context).getWindow().setAttributes(params);
	}
}
