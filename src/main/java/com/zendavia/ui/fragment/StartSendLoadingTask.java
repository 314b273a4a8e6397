package com.zendavia.ui.fragment;

/**
 * Runnable posted on the loading image that starts SendDetailFragment's loading animation.
 */
class StartSendLoadingTask implements Runnable {
	final SendDetailFragment fragment;

	StartSendLoadingTask(SendDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadingAnimation.start();
	}
}
