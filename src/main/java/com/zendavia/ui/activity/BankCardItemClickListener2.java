/*
 * Handles a tap on a bank card row by passing the card's id, name and account to
 * MentionNowAcitvity.bankCardCallback and then closing the selection screen.
 */
package com.zendavia.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zendavia.ui.dao.AccountBankItem;

class BankCardItemClickListener2 implements AdapterView.OnItemClickListener {
		final SelectBankCardActivity activity;

		BankCardItemClickListener2(SelectBankCardActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The row position indexes activity.bankCards directly, which works because the
			// adapter is handed this same list.
			AccountBankItem bankCard = activity.bankCards.get(position);
			String bankName = bankCard.getBankName();
			String bankAccount = bankCard.getBankAccount();
			String bankId = bankCard.getId();
			// The result is delivered before the screen closes, so the receiving screen already
			// has the card when it comes back into view.
			MentionNowAcitvity.bankCardCallback.onResult(bankId, bankName, bankAccount);
			SelectBankCardActivity.closeActivity();
		}
	}
