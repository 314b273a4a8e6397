package com.zendavia.ui.activity;

import android.view.View;
import com.zendavia.utils.DateUtils2;

class ListDetailsRetryClickListener implements View.OnClickListener {
	final CunliListDetailsActivity activity;

	ListDetailsRetryClickListener(CunliListDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(!DateUtils2.isRapidRepeat())
		activity.showShare();
	}

}
