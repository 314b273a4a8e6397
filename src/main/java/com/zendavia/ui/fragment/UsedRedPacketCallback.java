/*
 * Handles the reply to UsedRedPacketFragment's request by parsing it into UsedRedPackage. On
 * result "0", an empty list shows the empty layout; otherwise the items are copied into the
 * adapter's list. Any other result shows the reply's tip as a toast. Every path ends by scheduling
 * the delayed hide of the loading views.
 */
package com.zendavia.ui.fragment;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.UsedRedPackage;
import com.zendavia.ui.dao.UsedRedPackageItem;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

import java.util.ArrayList;

class UsedRedPacketCallback implements ResponseCallback {

	final UsedRedPacketFragment fragment;

	UsedRedPacketCallback(UsedRedPacketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callback(String response, boolean fromCache) {
		AppLog.logVerbose("response====" + response);
		UsedRedPackage usedRedPackage = JsonUtils.fromJson2(response,
				UsedRedPackage.class);
		// A null parse result skips straight to hiding the loading views.
		if (usedRedPackage != null) {
			if (usedRedPackage.getResult().equals("0")) {
				ArrayList<UsedRedPackageItem> redPage = usedRedPackage
						.getRedDetail();
				// Only a present but empty list shows the empty layout; a null list falls through,
				// clears usedRedPackets and adds nothing.
				if (redPage != null && redPage.size() == 0) {
					fragment.hideLoadingDelayed();
					fragment.showEmpty();
					return;
				}
				fragment.detailList = usedRedPackage.getRedDetail();
				// usedRedPackets backs the adapter, so it is refilled in place; detailList is then
				// cleared because its entries now live there.
				fragment.usedRedPackets.clear();
				if (fragment.detailList != null && fragment.detailList.size() > 0) {
					fragment.usedRedPackets.addAll(fragment.detailList);
					fragment.adapter.notifyDataSetChanged();
					fragment.detailList.clear();
				}
			} else {
				// Uses the fragment's current activity as the toast context.
				AppLog.showShortToast(fragment.getActivity(),
						usedRedPackage.getTip());
			}
		}
		fragment.hideLoadingDelayed();
	}

}
