/*
 * On click, opens CunliWebttyXiYiActivity. The intent's context is the static
 * CunliTtyRansom.currentActivity, while the held activity starts it.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

class TtyAgreementClickListener implements View.OnClickListener {

    final CunliTtyRansom activity;

    TtyAgreementClickListener(CunliTtyRansom activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(CunliTtyRansom.currentActivity, CunliWebttyXiYiActivity.class);
        activity.startActivity(intent);
    }
}
