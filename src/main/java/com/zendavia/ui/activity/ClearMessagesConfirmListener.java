/*
 * Runs when the clear-messages dialog button is pressed: it reaches the activity through the
 * owning ClearMessagesClickListener and calls its initFooter, ignoring the button value.
 */
package com.zendavia.ui.activity;

import com.zendavia.ui.view.DialogClickListener;

class ClearMessagesConfirmListener implements DialogClickListener{

	private final ClearMessagesClickListener clickListener;
	
	ClearMessagesConfirmListener(ClearMessagesClickListener clickListener){
		this.clickListener = clickListener;
	}
	
	@Override
	public void onClick(int value) {

		this.clickListener.activity.initFooter();

	}

}
