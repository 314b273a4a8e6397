/*
 * Sends any click on the details screen to ListDetailsActivity.share, whichever view was clicked.
 */
package com.zendavia.ui.activity;

import android.view.View;

class DetailsRefreshClickListener implements View.OnClickListener {

    final ListDetailsActivity activity;

    DetailsRefreshClickListener(ListDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.share();
    }
}
