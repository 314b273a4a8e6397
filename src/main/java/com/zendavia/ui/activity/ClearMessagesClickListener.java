/*
 * Shows a confirmation dialog that asks before clearing all messages; its single red button runs
 * ClearMessagesConfirmListener.
 */
package com.zendavia.ui.activity;

import android.view.View;

import com.zendavia.ui.view.AlertDialogBuilder;
import com.zendavia.ui.view.AlertDialogColor;

class ClearMessagesClickListener implements View.OnClickListener{

	/**
	 * Package-visible so ClearMessagesConfirmListener can reach the activity.
	 */
	final CunliMyInfoActivity activity;
	
	ClearMessagesClickListener(CunliMyInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

		// The dialog is built on the static CunliMyInfoActivity.instance rather than the held
		// activity, and it cannot be dismissed with back or an outside touch.
		new AlertDialogBuilder(CunliMyInfoActivity.instance).create().setMessage("确定要清空所有消息？")
				.setCancelable(false).setCanceledOnTouchOutside(false)
				.addButton("清空消息列表", AlertDialogColor.Red, new ClearMessagesConfirmListener(this)).show();

	}

}
