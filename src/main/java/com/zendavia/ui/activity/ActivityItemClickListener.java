/*
 * Starts CunliActivityListWebActivity with the tapped entry's action URL.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped promotion's page.
 */
class ActivityItemClickListener implements AdapterView.OnItemClickListener {

	final CunliActivityActivity activity;

	ActivityItemClickListener(CunliActivityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, CunliActivityListWebActivity.class);
		// position indexes activity.activities directly, so that list must match the shown rows
		// entry for entry.
		intent.putExtra("actionUrl", activity.activities.get(position).getActionUrl());
		activity.startActivity(intent);
	}

}
