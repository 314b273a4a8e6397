/*
 * Positive button of the investment-success dialog. It dismisses the dialog, hides the keyboard
 * from the amount field, then finishes the purchase screen through the static finishInstance.
 */
package com.zendavia.ui.activity;

import android.content.DialogInterface;

import com.zendavia.utils.CommonUtils;

class InvestSuccessListener implements DialogInterface.OnClickListener {
        final CunliPlayActivity activity;

        InvestSuccessListener(CunliPlayActivity activity) {
                this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                CommonUtils.hideKeyboard(activity.amountInput, activity);
                CunliPlayActivity.finishInstance();
        }

}
