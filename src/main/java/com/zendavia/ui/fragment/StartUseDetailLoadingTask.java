package com.zendavia.ui.fragment;

/**
 * Runnable posted on the loading image that starts UseDetailFragment's loading animation.
 */
class StartUseDetailLoadingTask implements Runnable {
	final UseDetailFragment fragment;

	StartUseDetailLoadingTask(UseDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadingAnimation.start();
	}
}
