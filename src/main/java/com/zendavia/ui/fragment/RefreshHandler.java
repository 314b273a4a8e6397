/*
 * Ends the list's pull-to-refresh state when handleFeatureResponse sends its delayed message.
 */
package com.zendavia.ui.fragment;

import android.os.Handler;
import android.os.Message;

class  RefreshHandler extends Handler
{
    final HotProjectFragment owner;

    RefreshHandler(HotProjectFragment hotfragment) {
        owner = hotfragment;
    }

    @Override
	public void handleMessage(Message message) {
        super.handleMessage(message);
        owner.listView.onRefreshComplete();
    }
}
