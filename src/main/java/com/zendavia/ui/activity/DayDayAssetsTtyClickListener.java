/*
 * Starts the next screen and passes it tty_amount from the activity's most recently parsed assets.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

class DayDayAssetsTtyClickListener implements View.OnClickListener {

    final CunliDayDayAssets activity;

    DayDayAssetsTtyClickListener(CunliDayDayAssets activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(CunliDayDayAssets.activity, CunliTtyRansom.class);
        // Before any assets reply arrives, or after a failed parse, the extra is simply left out.
        if (activity.assets != null) {
            intent.putExtra("tty_amount", activity.assets.getTty_amount());
        }
        activity.startActivity(intent);
    }
}
