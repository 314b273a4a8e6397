/*
 * Fills MyInvestDetailsAcitvity from the investment-detail response. The callback parses the
 * investment record and its amount entries from the raw JSON, fills each section that has data,
 * and hides the balance section when there are no entries.
 */
package com.zendavia.ui.activity;

import android.view.View;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.MyInvertDetails;
import com.zendavia.utils.JsonUtils;

class InvestDetailsCallback implements ResponseCallback {
	final MyInvestDetailsAcitvity activity;

    InvestDetailsCallback(MyInvestDetailsAcitvity activity) {
        this.activity = activity;
    }

	@Override
	public void callback(String response, boolean hasError) {
		MyInvertDetails myInverDetails = JsonUtils.fromJson2(response, MyInvertDetails.class);
		
		if(response != null) {
			// Both parsers read the raw response string independently of each other.
			activity.investDetails = JsonUtils.parseInvest(response);
			activity.extraDetails = JsonUtils.parseAmountDetail(response);
			
			if(activity.investDetails != null) {
				//填入投资信息
				activity.fillInvestInfo();
			}
			
			// With no amount entries the balance layout is hidden instead of being shown empty.
			if(!activity.extraDetails.isEmpty()) {
				//填入余额信息
				activity.fillExtraInfo();
			}else {
				activity.balanceLayout.setVisibility(View.GONE);
			}
		}
		
		// The loading indicator is stopped even when the response is null, so the screen never
		// stays in its loading state.
		activity.stoploading();
	}
	
}
