/*
 * Opens the project detail screen from an investment detail page. The value of getInvestName() is
 * sent as the projectNo extra, together with the activity's currentStatus as read at click time.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zendavia.ui.dao.MyInvertDetails;

class DetailsProjectClickListener implements View.OnClickListener{
	final CunliMyInvestDetailsAcitvity activity;
	/**
	 * The details are captured when the listener is built, so showing different details needs a
	 * new listener.
	 */
	private final MyInvertDetails myInvestDetails;

	DetailsProjectClickListener(CunliMyInvestDetailsAcitvity activity, final MyInvertDetails myInvestDetails){
		this.activity = activity;
		this.myInvestDetails = myInvestDetails;
	}
	@Override
	public void onClick(View v) {
		// 投资项目
		Intent intent = new Intent(activity, ListDetailsActivity.class);
		intent.putExtra("projectNo", myInvestDetails.getInvestName());
		intent.putExtra("obj_status", activity.currentStatus);
		activity.startActivity(intent);
	}
}
