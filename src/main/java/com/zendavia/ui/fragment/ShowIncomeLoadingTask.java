/*
 * Runnable that starts IncomeChartFragment's loading animation; showLoading posts it to the
 * loading icon.
 */
package com.zendavia.ui.fragment;

class ShowIncomeLoadingTask implements Runnable {
	
	final IncomeChartFragment owner;

	ShowIncomeLoadingTask(IncomeChartFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.loadingAnimation.start();
	}
}
