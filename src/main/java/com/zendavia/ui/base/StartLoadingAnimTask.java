/*
 * Runnable that showloading posts onto the spinner view; it starts the owner's loading
 * AnimationDrawable.
 */
package com.zendavia.ui.base;

class StartLoadingAnimTask implements Runnable {

	final BaseActivity owner;

	StartLoadingAnimTask(BaseActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.mAnimation.start();
	}

}
