/*
 * Opens the web play screen with the fixed project number "000000" and the activity's projectName
 * and agreementName. The values are read when the user clicks, not when the listener is built.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

class PlayClickListener implements android.view.View.OnClickListener {

	public void onClick(View view) {

		Intent intent = new Intent(activity, CunliWebPlayActivity.class);
		intent.putExtra("projectNo", "000000");
		intent.putExtra("name", activity.projectName);
		intent.putExtra("agreementName", activity.agreementName);
		activity.startActivity(intent);
	}

	final CunliTtyPlayActivity activity;

	PlayClickListener(CunliTtyPlayActivity activity) {
		super();
		this.activity = activity;
	}

}
