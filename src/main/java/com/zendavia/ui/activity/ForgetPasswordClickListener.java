/*
 * Routes a click on its view to the activity's submitReset and keeps no state of its own.
 */
package com.zendavia.ui.activity;

import android.view.View;

class ForgetPasswordClickListener implements View.OnClickListener {

    final CunliForgetPasswordActivity activity;

    ForgetPasswordClickListener(CunliForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitReset();
    }
}
