package com.zendavia.ui.view;

import android.os.AsyncTask;
import android.view.animation.AlphaAnimation;

/**
 * Fade timer of a CircleFlowIndicator: once autoSlideMode ms pass without a restart, the indicator
 * fades out, and its animation listener hides it at the end. The count runs on the UI thread, so the
 * task never holds AsyncTask's serial executor, which the app's requests share.
 */
class IndicatorTask extends AsyncTask<Void, Void, Void> {

	private final CircleFlowIndicator owner;
	boolean running = false;

	private final Runnable fade = new Runnable() {
		@Override
		public void run() {
			running = false;
			owner.animation = new AlphaAnimation(1f, 0f);
			owner.animation.setDuration(500);
			owner.animation.setAnimationListener(owner.animaitonListener);
			owner.startAnimation(owner.animation);
		}
	};

	IndicatorTask(CircleFlowIndicator owner) {
		this.owner = owner;
	}

	/**
	 * Starts the count again from zero.
	 */
	void restart() {
		owner.removeCallbacks(fade);
		owner.postDelayed(fade, owner.autoSlideMode);
	}

	@Override
	protected void onPreExecute() {
		running = true;
		restart();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}
}
