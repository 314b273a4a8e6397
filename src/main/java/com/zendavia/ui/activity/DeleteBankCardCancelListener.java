/*
 * Cancel handler for the delete-card dialog; it performs no action and keeps only the owning
 * listener.
 */
package com.zendavia.ui.activity;

import android.view.View;

class DeleteBankCardCancelListener implements View.OnClickListener {
	final SelectBankCardLongClickListener owner;
	DeleteBankCardCancelListener(SelectBankCardLongClickListener owner) {
		this.owner = owner;
	}
	public void onClick(View view) {
		// nothing to do on cancel
	}
}
