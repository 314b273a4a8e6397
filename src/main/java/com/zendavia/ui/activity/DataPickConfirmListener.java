/*
 * Confirm handler for the date popup: it copies the DataLayout's date string into validityDateEdit
 * and dismisses the window, which also runs any dismiss listener set on that window.
 */
package com.zendavia.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.zendavia.utils.DataLayout;

/**
 * 日期弹窗点击确定事件
 * 
 */
class DataPickConfirmListener implements View.OnClickListener {

	final CunliSetAutomaticBidActivity activity;
	private final DataLayout layout;
	private final PopupWindow window;

	
	DataPickConfirmListener(CunliSetAutomaticBidActivity activity,
			DataLayout layout, PopupWindow window) {
		this.activity = activity;
		this.layout = layout;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		String date = layout.getDateString();
		activity.validityDateEdit.setText(date);
		window.dismiss();
	}
}
