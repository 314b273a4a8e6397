/*
 * Runnable that hides IncomeChartFragment's loading layout and container and stops its frame
 * animation; hideLoadingLater posts it with a delay.
 */
package com.zendavia.ui.fragment;

import android.view.View;

class HideIncomeLoadingTask implements Runnable {

	final IncomeChartFragment owner;

	HideIncomeLoadingTask(IncomeChartFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.loadingLayout.setVisibility(View.GONE);
		owner.loadingContainer.setVisibility(View.GONE);
		owner.loadingAnimation.stop();
	}
}
