/*
 * Logs a message when the splash GIF animation completes. A new RuntimeException is passed so the
 * log includes the current stack trace; no navigation happens here.
 */
package com.zendavia.ui.activity;

import android.util.Log;

import pl.droidsonroids.gif.AnimationListener;

class SplashAnimationListener implements AnimationListener {

	public void onAnimationCompleted() {
		Log.i("test", "activity animationcompleted...",
				new RuntimeException());
	}

	final CunliSplashActivity activity;

	 SplashAnimationListener(CunliSplashActivity activity) {
		super();
		this.activity = activity;
	}
}
