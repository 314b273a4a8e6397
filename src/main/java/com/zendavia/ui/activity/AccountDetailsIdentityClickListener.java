/*
 * Opens CunliIdentityVerActivity from the account details screen. The new Intent goes into the
 * activity's shared intent field, which every details listener overwrites when clicked.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

class AccountDetailsIdentityClickListener implements View.OnClickListener {

    final CunliAccountDetailsActivity activity;

    AccountDetailsIdentityClickListener(CunliAccountDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent = new Intent(activity, CunliIdentityVerActivity.class);
        activity.startActivity(activity.intent);
    }

}
