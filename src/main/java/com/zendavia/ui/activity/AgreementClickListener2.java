package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

class AgreementClickListener2 implements View.OnClickListener {

    final CunliTtyRansom activity;

    AgreementClickListener2(CunliTtyRansom activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(CunliTtyRansom.currentActivity, CunliWebttyXiYiActivity.class);
        activity.startActivity(intent);
    }
}
