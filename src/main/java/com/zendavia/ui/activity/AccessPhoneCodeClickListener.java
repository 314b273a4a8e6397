/*
 * Click handler that acts only once a verification code has already been sent: it restarts the
 * countdown and then requests another code.
 */
package com.zendavia.ui.activity;

import android.view.View;

class AccessPhoneCodeClickListener implements View.OnClickListener {
    final AccessPhoneCodeActivity act;

    AccessPhoneCodeClickListener(AccessPhoneCodeActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        if(act.verifyCodeSent) {
            act.startCountdown();
            act.sendVerifyCode();
        }
    }
};
