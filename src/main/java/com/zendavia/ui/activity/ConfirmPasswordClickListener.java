/*
 * Reads the account password typed into the lock screen's confirmation dialog and passes it, with
 * the stored context, to the activity's login. It then hides the keyboard.
 */
package com.zendavia.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.zendavia.R;
import com.zendavia.utils.CommonUtils;

class ConfirmPasswordClickListener implements View.OnClickListener {

    final LockSetupActivity activity;
    private final Context context;

    ConfirmPasswordClickListener(LockSetupActivity activity, Context context) {
        this.activity = activity;
        this.context= context;
    }

    @Override
    public void onClick(View v) {
        // The input lives in the dialog's window, so the dialog must already be created and shown
        // when this click runs.
        EditText passwordInput = (EditText)activity.dialog.getWindow().findViewById(R.id.confirm_password_input);
        String password = passwordInput.getText().toString();
        activity.login(context, password);
        // The keyboard is hidden using the static activityInstance rather than the held activity.
        CommonUtils.hideKeyboard(passwordInput, LockSetupActivity.activityInstance);
    }
}
