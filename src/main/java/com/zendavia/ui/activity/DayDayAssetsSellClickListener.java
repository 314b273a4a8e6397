/*
 * Reacts to the buy button using the assets snapshot captured when the listener was created. A
 * flag of 0 shows a sold-out alert whose button does nothing. Any other value opens MainActivity
 * with IndexId "1" and finishes this screen.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zendavia.MainActivity;
import com.zendavia.ui.dao.DayDayAssets;
import com.zendavia.utils.DialogUtils;

class DayDayAssetsSellClickListener implements View.OnClickListener {

    final CunliDayDayAssets activity;
    /**
     * Fixed at construction, so later refreshes of the activity's assets do not reach this
     * listener.
     */
    private final DayDayAssets dayDayAssets;

    DayDayAssetsSellClickListener(CunliDayDayAssets activity, DayDayAssets dayDayAssets) {
        this.activity = activity;
        this.dayDayAssets = dayDayAssets;
    }

    @Override
    public void onClick(View view) {
        if (dayDayAssets.getTty_flag() == 0) {
            DialogUtils.showAlert(CunliDayDayAssets.activity, "稳利天天盈已售罄，下次再来吧", new SellConfirmNoOpClickListener(this));
        } else {
            Intent intent = new Intent(CunliDayDayAssets.activity, MainActivity.class);
            intent.putExtra("IndexId", "1");
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
