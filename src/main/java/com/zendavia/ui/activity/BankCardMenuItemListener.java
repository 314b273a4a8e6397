/*
 * Handles taps on the swipe menu of a bank card row. Index 0 is the only item BankCardMenuCreator
 * adds, and it starts deleting the card at that row.
 */
package com.zendavia.ui.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener;

class BankCardMenuItemListener implements OnMenuItemClickListener {
	final SelectBankCardActivity activity;

	BankCardMenuItemListener(SelectBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (index) {
		case 0:
			String bankId = activity.bankCards.get(position).getId();
			// The position is saved before the request goes out because DeleteBankCardCallback2
			// removes bankCards.get(selectedPosition) once the server confirms the deletion.
			activity.selectedPosition = position;
			activity.deleteBankCard(bankId);
			break;
		default:
			break;
		}

		return false;
	}
}
