/*
 * Checks the identity form before it is sent. The real name is tested first, then the ID card
 * number, and the first empty field gets a toast. verifyName runs only when both fields are
 * filled.
 */
package com.zendavia.ui.activity;

import android.view.View;

import com.zendavia.utils.AppLog;
import com.zendavia.utils.StringUtils;

class IdentityVerifyClickListener implements View.OnClickListener {

    final IdentityVerActivity activity;

    IdentityVerifyClickListener(IdentityVerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String realName = activity.nameInput.getText().toString();
        String idCard = activity.idCardInput.getText().toString();
        if (StringUtils.isEmpty(realName)) {
            AppLog.showShortToast(activity, "请输入真实姓名");
        } else if (StringUtils.isEmpty(idCard)) {
            AppLog.showShortToast(activity, "请输入身份证号");
        } else {
            activity.verifyName(realName, idCard);
        }
    }
}
