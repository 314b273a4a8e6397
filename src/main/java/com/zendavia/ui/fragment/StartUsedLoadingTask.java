package com.zendavia.ui.fragment;

/**
 * Runnable posted on the loading image that starts UsedRedPacketFragment's loading animation.
 */
class StartUsedLoadingTask implements Runnable {
	final UsedRedPacketFragment fragment;

	StartUsedLoadingTask(UsedRedPacketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadingAnimation.start();
	}
}
