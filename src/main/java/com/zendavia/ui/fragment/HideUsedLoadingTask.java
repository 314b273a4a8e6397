/*
 * Runnable posted by UsedRedPacketFragment.hideLoadingDelayed that hides both loading views and
 * stops the loading animation started by showLoading.
 */
package com.zendavia.ui.fragment;

import android.view.View;

class HideUsedLoadingTask implements Runnable {
	final UsedRedPacketFragment fragment;

	HideUsedLoadingTask(UsedRedPacketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadingLayout.setVisibility(View.GONE);
		fragment.loadingContainer.setVisibility(View.GONE);
		fragment.loadingAnimation.stop();
	}
}
