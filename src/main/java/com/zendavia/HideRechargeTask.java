/*
 * Delayed job queued by the KQURL branch of onResume; after the delay it clears the animation
 * view, its two overlay layouts and the caption.
 */
package com.zendavia;

import android.view.View;

 class HideRechargeTask implements Runnable {
	 final MainActivity activity;
	 HideRechargeTask(MainActivity activity) {
				this.activity = activity;
			}
	@Override
	public void run() {
		activity.animationView.setVisibility(View.GONE);
		activity.overlayTop.setVisibility(View.GONE);
		activity.overlayBottom.setVisibility(View.GONE);
		activity.messageText.setVisibility(View.GONE);
	}
 }
