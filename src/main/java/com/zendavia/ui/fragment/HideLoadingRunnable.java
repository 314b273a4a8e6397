/*
 * Hides the HotProjectFragment loading overlay and stops its frame animation. It undoes what
 * showLoading and ShowLoadingRunnable set up.
 */
package com.zendavia.ui.fragment;

import android.view.View;

class HideLoadingRunnable implements Runnable
{
    final HotProjectFragment owner;

    HideLoadingRunnable(HotProjectFragment hotfragment) {
        owner = hotfragment;
    }

    @Override
    public void run() {
        owner.loadingLayout.setVisibility(View.GONE);
        owner.loadingContainer.setVisibility(View.GONE);
        owner.loadingAnimation.stop();
    }
}
