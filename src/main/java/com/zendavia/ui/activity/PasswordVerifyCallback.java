/*
 * Handles the account password check that guards re-recording the lock pattern. On result "0" it
 * closes the dialog, sets lockFlag to 101 and drops the stored pattern, so LockPatternListener
 * treats the next drawing as a new first choice. On any other result it shows an error toast.
 */
package com.zendavia.ui.activity;

import android.content.Context;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class PasswordVerifyCallback implements ResponseCallback {

    final LockSetupActivity activity;
    private final Context context;

    PasswordVerifyCallback(LockSetupActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void callback(String response, boolean isSuccessful) {
        AppLog.logVerbose("response====" + response);
        User backData = JsonUtils.fromJson2(response, User.class);
        if (backData != null) {
            if (backData.getResult().equals("0")) {
                activity.dialog.cancel();
                activity.lockFlag = 101;//重新建立手势密码
                activity.pattern = null;
            } else {
                AppLog.showShortToast(this.context, "密码错，误请重新输入");
            }
        }
    }
}
