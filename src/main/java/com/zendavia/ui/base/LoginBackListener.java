/*
 * Click handler for BaseActivity's left title button: clears the LOGIN flag, then calls
 * ProjectCache.finishAll to close registered activities.
 */
package com.zendavia.ui.base;

import android.view.View;

import com.zendavia.utils.SettingsStore;

class LoginBackListener implements View.OnClickListener {

	final BaseActivity owner;

	LoginBackListener(BaseActivity owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		SettingsStore.getInstance(owner).setBoolean("LOGIN", false);
		ProjectCache.getInstance().finishAll();
	}

}
