/*
 * Opens the web detail screen for a tapped list row. Only the row position is passed, as the
 * "ClickContent" extra, so the target receives nothing else about the row.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class KnowCunliItemClickListener implements AdapterView.OnItemClickListener {

	final CunliKnowCunliListActivity activity;

	KnowCunliItemClickListener(CunliKnowCunliListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(CunliKnowCunliListActivity.currentActivity,
				CunliKnowCunliWebActivity.class);
		intent.putExtra("ClickContent", position);
		activity.startActivity(intent);
	}

}
