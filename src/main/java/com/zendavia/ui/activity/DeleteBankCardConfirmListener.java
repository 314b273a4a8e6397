/*
 * Confirm handler for the delete-card dialog: it reads the card id at the captured position,
 * records that position for the response callback, and then requests the deletion.
 */
package com.zendavia.ui.activity;

import android.view.View;

class DeleteBankCardConfirmListener implements View.OnClickListener {
	final SelectBankCardLongClickListener owner;
	private final int position;
	DeleteBankCardConfirmListener(SelectBankCardLongClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	public void onClick(View view) {
		String id = owner.activity.bankCards.get(position).getId();
		// Must be set before deleteCard, because DeleteBankCardCallback removes the entry at
		// selectedIndex when the server reports success.
		owner.activity.selectedIndex = position;
		owner.activity.deleteCard(id);
	}
}
