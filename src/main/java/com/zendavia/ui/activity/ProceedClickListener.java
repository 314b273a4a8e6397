/*
 * Confirm button of the investment prompt. It submits the buy for the activity's projectNo and
 * refereeMobile, passing the code, title and message fixed when the dialog was built, plus an
 * empty string.
 */
package com.zendavia.ui.activity;

import android.content.DialogInterface;

class ProceedClickListener implements DialogInterface.OnClickListener{
	final CunliPlayActivity activity;
	private final int code;
	private final String title;
	private final String message;

	ProceedClickListener(CunliPlayActivity activity, int firstClick, String title, String message){
		this.activity = activity;
		this.code = firstClick;
		this.title = title;
		this.message = message;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 确定投资
		activity.submitBuy(activity.projectNo, code, activity.refereeMobile, "", title, message);
	}
}
