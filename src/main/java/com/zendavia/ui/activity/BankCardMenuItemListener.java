package com.zendavia.ui.activity;

import com.baoyz.swipemenulistview.a_2;
import com.baoyz.swipemenulistview.h;

class BankCardMenuItemListener implements h {
	final SelectBankCardActivity activity;

	BankCardMenuItemListener(SelectBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean a(int position, a_2 menu, int index) {
		switch (index) {
		case 0:
			String bankId = activity.bankCards.get(position).getId();
			activity.selectedPosition = position;
			activity.deleteBankCard(bankId);
			break;
		default:
			break;
		}

		return false;
	}
}
