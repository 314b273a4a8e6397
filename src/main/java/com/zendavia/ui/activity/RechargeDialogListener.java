/*
 * Dialog button that leads to recharging. It dismisses the activity's stored dialog and starts
 * CunliRechargeAcitvity, using the static currentActivity as the context.
 */
package com.zendavia.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RechargeDialogListener implements DialogInterface.OnClickListener {

    final CunliTtyPlayActivity activity;

    RechargeDialogListener(CunliTtyPlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dlg, int duration) {
        activity.dialog.dismiss();
        Intent intent = new Intent(CunliTtyPlayActivity.currentActivity,CunliRechargeAcitvity.class);
        activity.startActivity(intent);
    }
}
