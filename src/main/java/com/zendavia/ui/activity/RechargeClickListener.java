/*
 * Validates the typed recharge amount before an order is created. The keyboard is hidden first.
 * Empty or non-integer text shows the enter-amount prompt, and values below 1 or above 200000 are
 * rejected with toasts.
 */
package com.zendavia.ui.activity;

import android.view.View;

import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.StringUtils;

/**
 * 
 *
 * @Description: 充值事件监听
 * @File:RechargeClickListener.java 
 * @Package com.zendavia.ui.activity
 */
class RechargeClickListener implements View.OnClickListener {
	final CunliRechargeAcitvity activity;

	RechargeClickListener(CunliRechargeAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.hideKeyboard(activity.amountInput, activity);
		String amountValue = activity.amountInput.getText().toString();
		if (StringUtils.isEmpty(amountValue)) {
			AppLog.showShortToast(activity, "请输入充值金额");
		} else {
			int coins;
			try {
				coins = Integer.valueOf(amountValue);
			} catch (NumberFormatException e) {
				AppLog.showShortToast(activity, "请输入充值金额");
				return;
			}
			if (coins < 1) {
				AppLog.showShortToast(activity, "充值金额必须大于1元");
			} else {
				if (coins > 200000) {
					AppLog.showShortToast(activity, "充值金额不能大于20万");
				} else {

					// The accepted whole amount is multiplied by 100, so 50 becomes 5000; the
					// 200000 cap keeps the product at 20000000, well within int range.
					activity.createRechargeOrder(coins * 100);
				}
			}
		}
	}
}
