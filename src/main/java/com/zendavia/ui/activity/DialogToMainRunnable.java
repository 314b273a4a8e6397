/*
 * When run, opens MainActivity and finishes the dialog activity, so the dialog does not stay
 * behind the new screen.
 */
package com.zendavia.ui.activity;

import android.content.Intent;

import com.zendavia.MainActivity;

class DialogToMainRunnable implements Runnable {

    final CunliDialogActivity activity;

    DialogToMainRunnable(CunliDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
