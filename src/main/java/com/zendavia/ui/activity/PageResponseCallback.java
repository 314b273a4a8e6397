/*
 * Parses the buy-page response and derives maxAmountRaw from the balance and remarkText, then
 * stops the loading indicator.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.BuyPage;
import com.zendavia.utils.JsonUtils;

class PageResponseCallback implements ResponseCallback {
	final CunliPlayActivity activity;

	PageResponseCallback(CunliPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String response, boolean status) {
		activity.buyPage = JsonUtils.fromJson2(response,
			BuyPage.class);

		if (activity.buyPage != null) {
			// remarkText is filled by PlayDetailCallback, so that response needs to arrive first.
			// Example: balance "100" and remarkText "5" give 100 + 2 + 5 = 107.0, which is stored
			// as the string "107.0".
			activity.maxAmountRaw = (Double.parseDouble(activity.buyPage.getMyBalance()) + Double.parseDouble(activity.buyPage.getMyBalance()) * 0.02 + Double.parseDouble(activity.remarkText))+"";
		}

		activity.stoploading();
	}
}
