/*
 * On click, dismisses owner.popupWindow, so that popup must exist before this listener can fire.
 */
package com.zendavia.ui.fragment;

import android.view.View;

/**
 * First row of the "more" popup: closes the popup.
 */
class FirstPopupItemListener implements View.OnClickListener {
    final HomeFragment owner;

    FirstPopupItemListener(HomeFragment homefragment) {
        owner = homefragment;
    }

    @Override
    public void onClick(View view) {
        owner.popupWindow.dismiss();
    }
}
