/*
 * Forwards a click on whatever view it is attached to straight to the activity's onNextClicked
 * handler, and keeps no state of its own.
 */
package com.zendavia.ui.activity;

import android.view.View;

class AccessPhoneCodeClickListener2 implements View.OnClickListener {

    final AccessPhoneCodeActivity activity;

    AccessPhoneCodeClickListener2(AccessPhoneCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNextClicked();
    }
}
