/*
 * Handles the reply to SendDetailFragment's request by parsing it into SendDetail. On result "0"
 * it fills the total and used-amount texts and copies the detail items into the fragment's adapter
 * list, or shows the empty layout when no list came back. Any other result shows the reply's tip
 * as a toast. Every path ends by scheduling the delayed hide of the loading views.
 */
package com.zendavia.ui.fragment;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.SendDetail;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.JsonUtils;

class SendDetailCallback implements ResponseCallback {

	final SendDetailFragment fragment;

	SendDetailCallback(SendDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callback(String response, boolean fromCache) {
		AppLog.logVerbose("response====" + response);
		SendDetail sendDetail = JsonUtils.fromJson2(response, SendDetail.class);
		// A null parse result skips straight to hiding the loading views.
		if (sendDetail != null) {
			if (sendDetail.getResult().equals("0")) {
				// With no list, return before touching the texts, so the totals keep their layout
				// defaults.
				if (sendDetail.getDetail() == null) {
					fragment.hideLoadingDelayed();
					fragment.showEmpty();
					return;
				}
				fragment.details = sendDetail.getDetail();
				fragment.totalText.setText(CommonUtils.formatMoney(sendDetail
						.getCurrRecommend()));
				fragment.usedText.setText("已用:¥"
						+ CommonUtils.formatMoney(sendDetail
								.getUsedRecommend()));
				// items is the list the adapter was built on, so it is refilled in place; details
				// is then cleared because its entries now live in items.
				fragment.items.clear();
				if (fragment.details != null && fragment.details.size() > 0) {
					fragment.items.addAll(fragment.details);
					fragment.adapter.notifyDataSetChanged();
					fragment.details.clear();
				}
			} else {
				AppLog.showShortToast(SendDetailFragment.activity,
						sendDetail.getTip());
			}
		}
		fragment.hideLoadingDelayed();
	}
}
