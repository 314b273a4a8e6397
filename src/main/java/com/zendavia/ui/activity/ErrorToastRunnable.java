/*
 * Posted to the UI thread by HxLoginCallback.onError. It dismisses the login progress dialog, then
 * shows a short toast of the Login_failed string followed by the error message.
 */
package com.zendavia.ui.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.zendavia.R;

class ErrorToastRunnable implements Runnable{

	private final ProgressDialog dialog;
	private final String message;
	private final HxLoginCallback loginCallback;
	
	ErrorToastRunnable(HxLoginCallback loginCallback, ProgressDialog dialog, String message){
		this.loginCallback = loginCallback;
		this.dialog = dialog;
		this.message = message;
	}
	
	@Override
	public void run() {

	this.dialog.dismiss();

	// The toast's context is the static CunliMoreActivity.currentActivity, while the string
	// resource is read from the callback's activity.
	Toast.makeText(CunliMoreActivity.currentActivity, this.loginCallback.activity.getString(R.string.Login_failed) + this.message,
			Toast.LENGTH_SHORT).show();

}

}
