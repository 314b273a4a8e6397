/*
 * Checks the phone number typed into the input and, if it passes, asks PhoneNumActivity to send a
 * verification code to it.
 */
package com.zendavia.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;

class PhoneNextClickListener  implements View.OnClickListener {

		final PhoneNumActivity activity;
		private final EditText input;

        PhoneNextClickListener(PhoneNumActivity activity, EditText input) {
            this.activity = activity;
            this.input = input;
        }
        
        @Override
        public void onClick(View view) {
            String phone = input.getText().toString();

            // The blank check runs first so that an empty field gets its own message instead of
            // the format error.
            if (CommonUtils.isBlank(phone)) {
                AppLog.showShortToast(activity, "手机号不能为空");
            } else if (!CommonUtils.isPhoneNumber(phone)) {
                AppLog.showShortToast(activity, "请输入手机号");
            } else {
                // A code is requested only for a number that passes CommonUtils.isPhoneNumber.
                activity.sendVerifyCode(phone);
            }
        }

	}
