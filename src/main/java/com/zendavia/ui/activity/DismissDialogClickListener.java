/*
 * Cancels the lock setup screen's dialog on click. Unlike dismiss, cancel also fires any cancel
 * listener set on the dialog.
 */
package com.zendavia.ui.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final LockSetupActivity activity;

    DismissDialogClickListener(LockSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialog.cancel();
    }
}
