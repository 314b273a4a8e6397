/*
 * Click handler that calls showShare unless CalendarUtils reports the tap as a rapid repeat, so
 * double taps are dropped.
 */
package com.zendavia.ui.activity;

import android.view.View;
import com.zendavia.utils.CalendarUtils;

class ListDetailsRetryClickListener implements View.OnClickListener {
	final CunliListDetailsActivity activity;

	ListDetailsRetryClickListener(CunliListDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(!CalendarUtils.isRapidRepeat())
		activity.showShare();
	}

}
