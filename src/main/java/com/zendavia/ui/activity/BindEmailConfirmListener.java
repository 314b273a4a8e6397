/*
 * Handles the confirm button of the bind-email dialog. It resets the SUCCESS setting, opens
 * CunliBindEmailActivity with the transaction id and then closes the dialog.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zendavia.utils.SettingsStore;

class BindEmailConfirmListener implements View.OnClickListener{
        final CunliPlayActivity activity;
        private final String transId;

        BindEmailConfirmListener(CunliPlayActivity activity, String transId) {
                this.activity = activity;
                this.transId = transId;
        }

        @Override
        public void onClick(View v) {
                // SUCCESS is reset to "0" before the email screen opens, so that screen starts
                // from a not-yet-succeeded flag.
                SettingsStore.getInstance(CunliPlayActivity.instance)
                        .setString("SUCCESS", "0");
                Intent intent = new Intent(CunliPlayActivity.instance,
                        CunliBindEmailActivity.class);
                intent.putExtra("transId", transId);
                activity.startActivity(intent);
                // The dialog is dismissed after startActivity, and the purchase screen stays open,
                // which is different from the cancel path.
                activity.bindEmailDialog.dismiss();
        }

}
