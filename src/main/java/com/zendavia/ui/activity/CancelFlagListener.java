/*
 * Clears the activity's isLoggingIn flag when the dialog it is attached to is cancelled, so
 * HxLoginCallback then ignores any late login result.
 */
package com.zendavia.ui.activity;

import android.content.DialogInterface;

class CancelFlagListener implements DialogInterface.OnCancelListener{

	private final CunliMoreActivity activity;
	
	CancelFlagListener(CunliMoreActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {

		this.activity.isLoggingIn = false;

	}

}
