/*
 * Checks the entered code against the one the server issued. An empty mobile number and an empty
 * entry each get their own toast. A match opens the password screen with the number and code as
 * extras and closes this screen, and any other entry reports a wrong code.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;

class PayPassVerifyClickListener implements View.OnClickListener {

    final CunliFrogetPayPassActivity activity;

    PayPassVerifyClickListener(CunliFrogetPayPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isBlank(activity.mobileNo)) {
            AppLog.showShortToast(activity, "手机号不能为空");
        } else {
            String verifyCodeInputStr = activity.verifyCodeInput.getText().toString();
            if (CommonUtils.isBlank(verifyCodeInputStr)) {
                AppLog.showShortToast(activity, "验证码不能为空");
            } else if (activity.verifyCode != null && activity.verifyCode != "" && activity.verifyCode.equals(verifyCodeInputStr)) {

                Intent intent = new Intent(activity, CunliForgetPasswordActivity.class);
                // The next screen receives name and verifyCode extras taken from this activity's
                // state.
                intent.putExtra("name", activity.mobileNo);
                intent.putExtra("verifyCode", activity.verifyCode);
                activity.startActivity(intent);

                // 验证码输入正确， 需要跳转到设置密码的activity
                CunliFrogetPayPassActivity.clearLoginAndFinish();

            } else {
                AppLog.showShortToast(activity, "验证码输入错误");
            }
        }
    }
}
