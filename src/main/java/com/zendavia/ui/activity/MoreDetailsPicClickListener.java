/*
 * Picture tap handler that logs the position and mInfoValues1's size, then opens the activity's
 * image pager at that position over mInfoValues1.
 */
package com.zendavia.ui.activity;

import android.view.View;
import com.zendavia.ui.adapter.OnItemClickListener;
import com.zendavia.utils.AppLog;

class MoreDetailsPicClickListener implements OnItemClickListener {
	final CunliListMoreDetailsActivity activity;

	MoreDetailsPicClickListener(CunliListMoreDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view, int positon) {
		AppLog.logVerbose("position=====" + positon + "picList.size========="
				+ activity.mInfoValues1.size());
		activity.openImagePager(positon, activity.mInfoValues1);
	}

}
