/*
 * Serves as the button handler for the sold-out alert, and clicking it does nothing beyond what
 * the dialog itself does.
 */
package com.zendavia.ui.activity;

import android.view.View;

class SellConfirmNoOpClickListener implements View.OnClickListener {

    final DayDayAssetsSellClickListener clickListener;

    SellConfirmNoOpClickListener(DayDayAssetsSellClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // Nothing to do here
    }
}
