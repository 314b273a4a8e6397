/*
 * Runnable that starts RedPacketListFragment's loading animation; showLoading posts it to the
 * loading icon.
 */
package com.zendavia.ui.fragment;

class ShowRedPacketLoadingTask implements Runnable {
	
	final RedPacketListFragment owner;

	ShowRedPacketLoadingTask(RedPacketListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.loadingAnimation.start();
	}
}
