/*
 * Runs logout from the settings dialog. It opens the main activity with IndexId "0" and clears the
 * login flags and token in memory and in storage. It then logs out of the Easemob helper, replaces
 * the JPush alias, finishes the settings screen and dismisses the dialog.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.easemob.DemoHXSDKHelper;
import com.zendavia.MainActivity;
import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.utils.SettingsStore;

class LogoutClickListener implements android.view.View.OnClickListener {

	public void onClick(View view) {

		// The main activity is started before the settings screen is finished further down.
		Intent intent2 = new Intent(activity, MainActivity.class);
		intent2.putExtra("IndexId", "0");
		activity.startActivity(intent2);
		// The in-memory flag and the persisted LOGIN and loginFlagKey values are all set to false,
		// so a later check of either source sees the user as logged out.
		AppSettings.isLoggedIn = false;
		SettingsStore.getInstance(activity).setBoolean("LOGIN", false);
		SettingsStore.getInstance(activity).setBoolean("forgetpassword",
				true);
		// Records the login page string as the stored curFragment value.
		SettingsStore.getInstance(activity).setString("curFragment",
				activity.getString(R.string.page_login));
		SettingsStore.getInstance(activity).setBoolean(
				AppSettings.loginFlagKey, false);
		AppSettings.userToken = null;
		DemoHXSDKHelper.getInstance().logout(true, null);
		// From here on, the static activeInstance is used as the context instead of the activity
		// field.
		SettingsStore.getInstance(CunliSettingActivity.activeInstance).setBoolean("BINDEMAIL",
				true);
		// Setting the alias to "CANCEL" replaces the user's push alias. The result arrives
		// asynchronously in LogoutAliasCallback, which only logs it.
		JPushInterface.setAlias(CunliSettingActivity.activeInstance, "CANCEL",
				new LogoutAliasCallback(LogoutClickListener.this));
		CunliSettingActivity.clearLoginAndFinish();
		// The dialog is dismissed last, after clearLoginAndFinish has already run.
		activity.dialog.dismiss();

	}

	final CunliSettingActivity activity;

	LogoutClickListener(CunliSettingActivity instance) {
		super();
		activity = instance;
	}
}
