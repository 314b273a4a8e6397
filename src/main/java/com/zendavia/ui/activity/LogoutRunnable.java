/*
 * Posted to the UI thread by HxLoginCallback when groups, conversations or contacts fail to load.
 * It dismisses the progress dialog, logs out of the chat SDK and shows a long failure toast.
 */
package com.zendavia.ui.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.easemob.DemoHXSDKHelper;
import com.zendavia.R;

class LogoutRunnable implements Runnable{

	private final ProgressDialog dialog;
	private final HxLoginCallback loginCallback;
	
	LogoutRunnable(HxLoginCallback loginCallback, ProgressDialog dialog){
		this.loginCallback = loginCallback;
		this.dialog = dialog;
	}
	
	@Override
	public void run() {

		this.dialog.dismiss();
		DemoHXSDKHelper.getInstance().logout(true, null);
		Toast.makeText(CunliMoreActivity.currentActivity, R.string.login_failure_failed, Toast.LENGTH_LONG).show();

	}

}
