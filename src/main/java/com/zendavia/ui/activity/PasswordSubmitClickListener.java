/*
 * Sends a click on the submit button to SetPasswordActivity.submitPassword, which does all the
 * work.
 */
package com.zendavia.ui.activity;

import android.view.View;

class PasswordSubmitClickListener implements View.OnClickListener {
		final SetPasswordActivity activity;

        PasswordSubmitClickListener(SetPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.submitPassword();
        }
    }
