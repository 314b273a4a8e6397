/*
 * Posted task that makes animFrameImage visible and removes animImageView from the layout with
 * GONE.
 */
package com.zendavia.ui.activity;

import android.view.View;

class ListDetailsShowRunnable implements Runnable {

	final CunliListDetailsActivity activity;

	ListDetailsShowRunnable(CunliListDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.animFrameImage.setVisibility(View.VISIBLE);
		activity.animImageView.setVisibility(View.GONE);
	}

}
