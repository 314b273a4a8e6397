/*
 * Handles the cancel button of the bind-email dialog. It records BINDEMAIL as false, hides the
 * keyboard, closes the dialog and finishes the purchase screen through its static finishInstance.
 */
package com.zendavia.ui.activity;

import android.view.View;

import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.SettingsStore;

class BindEmailCancelListener implements View.OnClickListener {
        final CunliPlayActivity activity;

        BindEmailCancelListener(CunliPlayActivity activity) {
                this.activity = activity;
        }

        @Override
        public void onClick(View v) {
                SettingsStore.getInstance(CunliPlayActivity.instance)
                        .setBoolean("BINDEMAIL", false);
                // The keyboard is hidden while the amount field still belongs to a live window,
                // which is before the dialog and the activity go away.
                CommonUtils.hideKeyboard(activity.amountInput, activity);
                activity.bindEmailDialog.dismiss();

                CunliPlayActivity.finishInstance();
        }

}
