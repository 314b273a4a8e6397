/*
 * Dialog button handler that closes its own dialog and does nothing else.
 */
package com.zendavia.ui.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{
	final CunliPlayActivity activity;

	DismissClickListener(CunliPlayActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
