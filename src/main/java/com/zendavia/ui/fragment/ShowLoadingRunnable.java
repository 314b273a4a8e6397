/*
 * Starts the loading frame animation; showLoading posts it to the loading image view.
 */
package com.zendavia.ui.fragment;

class ShowLoadingRunnable implements Runnable {
    final HotProjectFragment owner;

    ShowLoadingRunnable(HotProjectFragment hotfragment) {
        owner = hotfragment;
    }

    @Override
	public void run() {
        owner.loadingAnimation.start();
    }
}
