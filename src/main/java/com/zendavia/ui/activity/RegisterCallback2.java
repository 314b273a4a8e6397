/*
 * Handles the server's reply to a registration request. On a result of "0" it opens the phone-code
 * screen, passing the phone number, password and nickname from RegisteredAcitvity.
 */
package com.zendavia.ui.activity;

import android.content.Intent;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.Register;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class RegisterCallback2 implements ResponseCallback {
		final RegisteredAcitvity activity;

        RegisterCallback2(RegisteredAcitvity activity) {
            this.activity = activity;
        }

        @Override
        public void callback(String response, boolean hasError) {
            AppLog.logVerbose("response====" + response);
            Register register = JsonUtils.fromJson2(response, Register.class);

            if (register != null) {
                // A result other than "0" shows the server's tip and the user stays on the
                // registration screen; a reply that cannot be parsed does nothing.
                if (register.getResult().equals("0")) {
                    Intent intent = new Intent(activity, AccessPhoneCodeActivity.class);
                    intent.putExtra("name", activity.phone);
                    intent.putExtra("password", activity.confirmPassword);
                    intent.putExtra("nickName", activity.nickName);
                    // AccessPhoneCodeActivity receives type 1 from this registration flow, while
                    // VerifyCodeCallback2 sends type 2.
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                } else {
                    AppLog.showShortToast(activity, register.getTip());
                }
            }

        }

        

    }
