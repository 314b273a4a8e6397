/*
 * Handles the investment-detail response. On result "0" it passes the parsed details to
 * showDetails; otherwise it makes contentLayout visible and shows the server tip as a toast.
 */
package com.zendavia.ui.activity;

import android.view.View;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.MyInvertDetails;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

// 回调
class MyInvestDetailsCallback implements ResponseCallback{
	final CunliMyInvestDetailsAcitvity activity;

	MyInvestDetailsCallback(CunliMyInvestDetailsAcitvity activity){
		this.activity = activity;
	}

	@Override
	public void callback(String response, boolean status) {
		MyInvertDetails myInvestDetails = JsonUtils.fromJson2(response, MyInvertDetails.class);
		if (myInvestDetails != null) {
			if (myInvestDetails.getResult().equals("0")) {
				activity.showDetails(myInvestDetails);
			} else {
				activity.contentLayout.setVisibility(View.VISIBLE);
				AppLog.showShortToast(activity, myInvestDetails.getTip());
			}
		}
		// This runs whether or not the response parsed, so the loading indicator is stopped even
		// for a null or unreadable response.
		activity.stoploading();

	}

}
