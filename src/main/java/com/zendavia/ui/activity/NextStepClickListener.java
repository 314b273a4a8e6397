/*
 * Validates the phone-registration step before moving on to password setup. The phone must be
 * non-blank and pass isPhoneNumber. The code field must also be non-blank, and the entered code
 * must equal sentCode, which ResetPasswordCallback3 or VerifyCodeCallback store after a successful
 * code request.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;

class NextStepClickListener implements View.OnClickListener {

        final CunliPhoneNumActivity activity;
        private final EditText phoneField;

        NextStepClickListener(CunliPhoneNumActivity activity, final EditText phoneField) {
                this.activity = activity;
                this.phoneField = phoneField;
        }

        @Override
        public void onClick(View v) {
                // 下一步
                String phone = phoneField.getText().toString();
                if (CommonUtils.isBlank(phone)) {
                        AppLog.showShortToast(activity, "手机号不能为空");
                } else if (!CommonUtils.isPhoneNumber(phone)) {
                        AppLog.showShortToast(activity, "请输入手机号");
                } else {
                        // The code is read from the activity's phoneEdit field, while phoneField
                        // holds the number.
                        String phoneCode = activity.phoneEdit.getText().toString();
                        if (CommonUtils.isBlank(phoneCode)) {
                                AppLog.showShortToast(activity, "验证码不能为空");
                        } else if(activity.sentCode != null && activity.sentCode != ""){
                                if(activity.sentCode.equals(phoneCode)){
                                        Intent intent = new Intent(activity, CunliSetPasswordActivity.class);
                                        intent.putExtra("name", phone);
                                        // The stored sentCode, which equals what was typed, is
                                        // forwarded along with the phone number as the name extra.
                                        intent.putExtra("verifyCode", activity.sentCode);
                                        activity.startActivity(intent);
                                } else{
                                        AppLog.showShortToast(activity, "验证码输入错误");
                                }
                        } else{
                                AppLog.showShortToast(activity, "验证码输入错误");
                        }
                }
        }
}
