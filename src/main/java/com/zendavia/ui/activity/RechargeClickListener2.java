/*
 * Checks the amount typed on the recharge screen and, if it is valid, asks RechargeAcitvity to
 * create an order for it.
 */
package com.zendavia.ui.activity;

import android.view.View;

import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.StringUtils;

class RechargeClickListener2 implements View.OnClickListener {
	final RechargeAcitvity activity;

    RechargeClickListener2(RechargeAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden first so that the toast and the next screen are not covered by
        // it.
        CommonUtils.hideKeyboard(activity.amountInput, activity);

        String amountText = activity.amountInput.getText().toString();

        if (StringUtils.isEmpty(amountText)) {
            //请输入充值金额
            AppLog.showShortToast(activity, "请输入充值金额");
        } else {
            int amount;
            try {
                // Only whole numbers are accepted. Input such as "1.5" or "abc" throws
                // NumberFormatException, which shows the prompt and stops.
                amount = Integer.valueOf(amountText);
            } catch (NumberFormatException e) {
                //请输入充值金额
                AppLog.showShortToast(activity, "请输入充值金额");
                return;
            }

            // The valid range is 1 to 200000 yuan. The order is created in fen, so 500 yuan
            // becomes createOrder(50000); the maximum of 200000 becomes 20000000, which fits in an
            // int.
            if (amount < 1) {
                //充值金额必须大于1元
                AppLog.showShortToast(activity, "充值金额必须大于1元");
            } else if (amount > 200000) {
                //充值金额不能大于20万
                AppLog.showShortToast(activity, "充值金额不能大于20万");
            } else {
                // 单位：分
                activity.createOrder(amount * 100);
            }
        }
    }
}
