/*
 * Saves the notification switch's checked state under "isShowNotifi" on every change. The static
 * activeInstance of the settings activity serves as the store's context.
 */
package com.zendavia.ui.activity;

import android.widget.CompoundButton;

import com.zendavia.utils.SettingsStore;

class NotificationSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {

	public void onCheckedChanged(CompoundButton button, boolean flag) {
		SettingsStore.getInstance(CunliSettingActivity.activeInstance).setBoolean("isShowNotifi", flag);
	}

	final CunliSettingActivity activity;

	NotificationSwitchListener(CunliSettingActivity activity) {
		super();
		this.activity = activity;
	}
}
