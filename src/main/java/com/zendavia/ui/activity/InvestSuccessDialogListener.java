/*
 * Runs when the button on the investment success dialog built by TtyPlayInvestCallback is pressed.
 * It dismisses the dialog, then closes the investment screen through
 * CunliTtyPlayActivity.clearLoginAndFinish.
 */
package com.zendavia.ui.activity;

import android.content.DialogInterface;

class InvestSuccessDialogListener implements DialogInterface.OnClickListener {

    final TtyPlayInvestCallback parent;

    InvestSuccessDialogListener(TtyPlayInvestCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dlg, int duration) {
        dlg.dismiss();
        CunliTtyPlayActivity.clearLoginAndFinish();
    }
}
