/*
 * Any button of the message dialog closes that dialog and opens the recharge screen.
 */
package com.zendavia.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RechargeDialogClickListener implements DialogInterface.OnClickListener {
        final CunliPlayActivity activity;

        RechargeDialogClickListener(CunliPlayActivity activity) {
                this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
                activity.messageDialog.dismiss();
                // The button index is not checked. The intent's context is the static
                // CunliPlayActivity.instance, but the held activity starts it.
                Intent intent = new Intent(CunliPlayActivity.instance,
                        CunliRechargeAcitvity.class);
                activity.startActivity(intent);
        }

}
