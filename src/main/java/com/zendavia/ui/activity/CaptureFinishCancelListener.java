/*
 * Finishes the capture activity when its dialog is cancelled, so dismissing the dialog by back or
 * an outside tap also leaves the screen.
 */
package com.zendavia.ui.activity;

import android.content.DialogInterface;

class CaptureFinishCancelListener implements android.content.DialogInterface.OnCancelListener{
	final CaptureActivity activity;
	CaptureFinishCancelListener(CaptureActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.finish();
		
	}
	
}
