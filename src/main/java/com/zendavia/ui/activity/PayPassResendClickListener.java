/*
 * On click, starts the activity's countdown and then requests a pay-password code for the stored
 * mobile number. When that number is empty, it toasts an error instead.
 */
package com.zendavia.ui.activity;

import android.view.View;

import com.zendavia.utils.AppLog;
import com.zendavia.utils.StringUtils;

class PayPassResendClickListener implements View.OnClickListener {

    final CunliFrogetPayPassActivity activity;

    PayPassResendClickListener(CunliFrogetPayPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!StringUtils.isEmpty(activity.mobileNo)) {

            // The countdown starts before the request, so it runs even if the request later fails.
            activity.startCountdown();

            activity.requestPayPassCode(activity.mobileNo);
        } else {
            AppLog.showShortToast(activity, "手机号不能为空");
        }
    }
}
