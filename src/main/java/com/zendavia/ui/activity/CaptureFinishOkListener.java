/*
 * Finishes the capture activity whenever any button of its dialog is pressed, because the which
 * argument is never checked.
 */
package com.zendavia.ui.activity;

import android.content.DialogInterface;

class CaptureFinishOkListener implements android.content.DialogInterface.OnClickListener{
	final CaptureActivity activity;
	CaptureFinishOkListener(CaptureActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
		
	}
}
