/*
 * Posted task that hides the detail screen's layout, animation view and image view in one step.
 */
package com.zendavia.ui.activity;

class ListDetailsHideRunnable implements Runnable {

	final CunliListDetailsActivity activity;

	ListDetailsHideRunnable(CunliListDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.gonelayout();
		activity.goneAnimView();
		activity.goneImageView();

	}

}
