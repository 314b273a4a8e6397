/*
 * Opens CunliWarningActivity with the extra "warning" set to "dayday". The intent is built from
 * the static currentActivity but started from the held activity.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

class WarningClickListener implements View.OnClickListener {

    final CunliTtyRansom activity;

    WarningClickListener(CunliTtyRansom activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(CunliTtyRansom.currentActivity, CunliWarningActivity.class);
        intent.putExtra("warning", "dayday");
        activity.startActivity(intent);
    }
}
