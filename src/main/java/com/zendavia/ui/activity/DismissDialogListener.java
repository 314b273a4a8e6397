/*
 * Click handler that dismisses the settings activity's dialog; dismiss, unlike cancel, does not
 * fire a cancel listener.
 */
package com.zendavia.ui.activity;

import android.view.View;

class DismissDialogListener implements android.view.View.OnClickListener {

	public void onClick(View view) {

		activity.dialog.dismiss();
	}

	final CunliSettingActivity activity;

	DismissDialogListener(CunliSettingActivity activity) {
		super();
		this.activity = activity;
	}
}
