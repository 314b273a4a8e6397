/*
 * On any click, opens CunliWarningActivity with the extra "warning" set to "red_package"; the
 * clicked view itself is not used.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

class RedPackageClickListener implements View.OnClickListener {
	final CunliRedPackageActivity activity;

	RedPackageClickListener(CunliRedPackageActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
	    Intent intent = new Intent(activity, CunliWarningActivity.class);
	    intent.putExtra("warning", "red_package");
	    activity.startActivity(intent);
	}
}
