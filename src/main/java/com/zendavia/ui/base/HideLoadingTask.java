/*
 * Runnable posted by BaseActivity.stoploading that hides both loading overlay layouts and stops
 * the loading animation.
 */
package com.zendavia.ui.base;

import android.view.View;

class HideLoadingTask implements Runnable {

	final BaseActivity owner;

	HideLoadingTask(BaseActivity owner) {
		this.owner = owner;
	}

	public void run() {
		owner.ll_loading.setVisibility(View.GONE);
		owner.ll_loading_background.setVisibility(View.GONE);
		owner.mAnimation.stop();
	}

}
