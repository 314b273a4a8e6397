/*
 * Item-click handler for the card list. It returns the tapped card's id, name and account number
 * to the calling screen under result code 50, with the extras "bankId", "bankName" and
 * "bankAccount", and then calls the static logout.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zendavia.ui.dao.AccountBankItem;

/**
 * 选择银行卡
 * 
 */
class BankCardItemClickListener implements AdapterView.OnItemClickListener {
	final CunliSelectBankCardActivity activity;

	BankCardItemClickListener(final CunliSelectBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes bankCards directly. This relies on BankCardListCallback giving the
		// adapter that same list, so rows and entries line up.
		AccountBankItem item = activity.bankCards.get(position);

		String bankName = item.getBankName();
		String bankAccount = item.getBankAccount();
		String bankId = item.getId();
		    
		Intent intent = new Intent();
		intent.putExtra("bankId", bankId);
		intent.putExtra("bankName", bankName);
		intent.putExtra("bankAccount", bankAccount);
		// The caller must check for result code 50 to read these extras.
		activity.setResult(50, intent);
		
		
		CunliSelectBankCardActivity.logout();
	}
}
