/*
 * Requests an SMS verification code for the typed phone number through sendSmsCode, or shows a
 * toast when the number is empty.
 */
package com.zendavia.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.zendavia.utils.AppLog;
import com.zendavia.utils.StringUtils;

class PhoneSubmitClickListener implements View.OnClickListener{

        final CunliPhoneNumActivity activity;
        private final EditText phoneField;

        PhoneSubmitClickListener(CunliPhoneNumActivity activity, final EditText phoneField) {
                this.activity = activity;
                this.phoneField = phoneField;
        }

        @Override
        public void onClick(View v) {
                // 获取短信验证码
                String phone = phoneField.getText().toString();
                // Only emptiness is checked here; the number format is checked later, in
                // NextStepClickListener, so any non-empty text is sent.
                if (!StringUtils.isEmpty(phone)) {
                        activity.sendSmsCode(phone);
                } else {
                        AppLog.showShortToast(activity, "手机号不能为空");
                }
        }
}
