/*
 * Clears the activity's progress dialog reference when that dialog is dismissed, so a dismissed
 * dialog is not kept referenced.
 */
package com.zendavia.ui.activity;

import android.content.DialogInterface;

class HDWebDismissListener implements DialogInterface.OnDismissListener {

    final CunliHDWebActivity activity;

    HDWebDismissListener(CunliHDWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.progressDialog = null;
    }
}
