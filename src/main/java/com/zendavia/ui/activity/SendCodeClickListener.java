/*
 * Requests a voice verification code for the typed phone number through sendVoiceCode, or shows a
 * toast when the number is empty.
 */
package com.zendavia.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.zendavia.utils.AppLog;
import com.zendavia.utils.StringUtils;

class SendCodeClickListener implements View.OnClickListener {

        final CunliPhoneNumActivity activity;
        private final EditText phoneField;

        SendCodeClickListener(CunliPhoneNumActivity activity, final EditText phoneField) {
                this.activity = activity;
                this.phoneField = phoneField;
        }

        @Override
        public void onClick(View v) {
                String phone = phoneField.getText().toString();
                // Only emptiness is checked, so any non-empty text is sent whether or not it is a
                // valid number.
                if (!StringUtils.isEmpty(phone)) {
                        activity.sendVoiceCode(phone);
                } else {
                        AppLog.showShortToast(activity, "手机号不能为空");
                }

        }
}
