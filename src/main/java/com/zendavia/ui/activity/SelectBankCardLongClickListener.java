/*
 * Long-press handler for the card list. It shows a confirmation dialog whose confirm button
 * deletes the pressed card through DeleteBankCardConfirmListener, while the cancel button does
 * nothing.
 */
package com.zendavia.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zendavia.ui.view.CustomDialogBuilder2;

/**
 * 选择银行卡弹窗
 * 
 */
class SelectBankCardLongClickListener implements
		AdapterView.OnItemLongClickListener {

	final CunliSelectBankCardActivity activity;
	
	SelectBankCardLongClickListener(final CunliSelectBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		new CustomDialogBuilder2(CunliSelectBankCardActivity.activeInstance).builder().setTitle("提示").setMessage("确定删除银行卡？").setPositiveButton("确认", new DeleteBankCardConfirmListener(this,position)).setNegativeButton("取消", new DeleteBankCardCancelListener(this)).show();
		// Returning true consumes the long press, so the list does not also deliver an item click
		// to BankCardItemClickListener.
		return true;
	}
}
