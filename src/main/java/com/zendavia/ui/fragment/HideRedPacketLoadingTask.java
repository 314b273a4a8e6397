/*
 * Runnable that hides RedPacketListFragment's loading layout and container and stops its frame
 * animation; hideLoadingLater posts it with a delay.
 */
package com.zendavia.ui.fragment;

import android.view.View;

class HideRedPacketLoadingTask implements Runnable {

	final RedPacketListFragment owner;

	HideRedPacketLoadingTask(RedPacketListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.loadingLayout.setVisibility(View.GONE);
		owner.loadingContainer.setVisibility(View.GONE);
		owner.loadingAnimation.stop();
	}
}
