/*
 * Handles the red-packet response for RedPacketListFragment: parses it into MyRedPackage, then
 * refills the fragment's packets list and adapter, shows the empty view, or toasts the error tip.
 */
package com.zendavia.ui.fragment;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.MyRedPackage;
import com.zendavia.ui.dao.MyRedPackageItem;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

import java.util.List;

class RedPacketCallback implements ResponseCallback {

	final RedPacketListFragment owner;

	RedPacketCallback(RedPacketListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void callback(String response, boolean userCache) {
		AppLog.logVerbose( "REdresponse====" + response);
		MyRedPackage mrp = JsonUtils
				.fromJson2(response, MyRedPackage.class);
		if (mrp != null) {
			// Result 0 is treated as data; any other result shows the response's tip as a short
			// toast.
			if (mrp.getResult() == 0) {
				List<MyRedPackageItem> packets = mrp.getPacketH();
				// An empty but non-null list shows the empty view and returns after scheduling the
				// hide, so the hide at the end is not scheduled a second time.
				if (packets != null && packets.size() == 0) {
					owner.hideLoadingLater();
					owner.showEmpty();
					return;
				}
				owner.loadedPackets = mrp.getPacketH();
				// packets is the adapter's backing list: it is cleared, refilled with the new
				// items, then the adapter is notified.
				owner.packets.clear();
				if (null != owner.loadedPackets
						&& owner.loadedPackets.size() > 0) {
					owner.packets.addAll(owner.loadedPackets);
					owner.adapter.notifyDataSetChanged();
					owner.loadedPackets.clear();
				}
			} else {
				AppLog.showShortToast(owner.getActivity(),
						mrp.getTip());
			}
		}
		// Reached for a null parse, a non-zero result, and loaded data alike.
		owner.hideLoadingLater();
	}

}
