/*
 * Handles the reply to UseDetailFragment's request, storing the parsed UseDetail in the fragment's
 * detail field. On result "0" it fills the total and used-amount texts and copies the detail items
 * into the adapter's list, or shows the empty layout when no list came back. Any other result
 * shows the reply's tip as a toast. Every path ends by scheduling the delayed hide of the loading
 * views.
 */
package com.zendavia.ui.fragment;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.UseDetail;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.JsonUtils;

class UseDetailCallback implements ResponseCallback {

	final UseDetailFragment fragment;

	UseDetailCallback(UseDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callback(String response, boolean fromCache) {
		AppLog.logVerbose("response====" + response);
		// A null parse result leaves detail null and skips straight to hiding the loading views.
		fragment.detail = JsonUtils.fromJson2(response, UseDetail.class);
		if (fragment.detail != null) {
			if (fragment.detail.getResult().equals("0")) {
				// With no list, return before touching the texts, so the totals keep their layout
				// defaults.
				if (fragment.detail.getDetail() == null) {
					fragment.hideLoadingDelayed();
					fragment.showEmpty();
					return;
				}
				// detailData and detailList hold the same list object, so clearing detailList
				// below also empties detailData.
				fragment.detailData = fragment.detail.getDetail();
				fragment.detailList = fragment.detail.getDetail();
				
				fragment.totalText.setText(CommonUtils.formatMoney(fragment.detail
						.getCurrRecommend()));
				fragment.usedText.setText("已用:¥"
						+ CommonUtils.formatMoney(fragment.detail
								.getUsedRecommend()));
				// items backs the adapter, so it is refilled in place rather than replaced.
				fragment.items.clear();
				if (fragment.detailList != null && fragment.detailList.size() > 0) {
					fragment.items.addAll(fragment.detailList);
					fragment.adapter.notifyDataSetChanged();
					fragment.detailList.clear();
				}
			} else {
				AppLog.showShortToast(UseDetailFragment.activity,
						fragment.detail.getTip());
			}
		}
		fragment.hideLoadingDelayed();
	}
}
