/*
 * Click handler whose only job is to ask the tty detail activity to open its share dialog.
 */
package com.zendavia.ui.activity;

import android.view.View;

 class DetailsClickListener implements View.OnClickListener {

	@Override
	public void onClick(View arg0) {
		activity.showShareDialog();
	}
	
	 	DetailsClickListener(CunliTtyListDetailsActivity cunliTtyListDetailsActivity) {
			super();
			activity = cunliTtyListDetailsActivity;
		}
		final CunliTtyListDetailsActivity activity;
	

}
