package com.zendavia.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RechargeDialogListener implements DialogInterface.OnClickListener {
        final CunliPlayActivity activity;

        RechargeDialogListener(CunliPlayActivity activity) {
                this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
                activity.alertDialog.dismiss();
                Intent intent = new Intent(CunliPlayActivity.instance,
                        CunliRechargeAcitvity.class);
                activity.startActivity(intent);
        }

}
