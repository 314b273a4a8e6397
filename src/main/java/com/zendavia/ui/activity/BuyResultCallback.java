/*
 * Parses the server's reply to a purchase request into a Buy object and turns its error_code into
 * feedback on the play activity. Code 0 passes the referee checkbox state, the bound email and the
 * transaction id to onBuySuccess, and code 3 opens the recharge dialog. Code 19 shows the server's
 * own description, and every other code shows a fixed toast. Whatever the outcome, including a
 * reply that cannot be parsed, the buy button is made clickable again at the end.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.Buy;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

/**
 * @File:BuyResultCallback.java 
 * @Package com.zendavia.ui.activity
 */
class BuyResultCallback implements ResponseCallback {

	final CunliPlayActivity activity;

	/**
	 * Keeps the activity so the callback can reach its buyButton, refereeCheckBox and dialogs once
	 * the response arrives.
	 */
	BuyResultCallback(CunliPlayActivity activity) {
		this.activity = activity;

	}

	@Override
	public void callback(String response, boolean success) {
		// The success flag is not consulted; if fromJson2 yields null, no feedback is shown and
		// only the button is restored.
		Buy buy = JsonUtils.fromJson2(response, Buy.class);
		if (buy != null) {
			switch (buy.getError_code()) {
			case 0:
				String trans_id = buy.getTrans_id();
				String bindEmail = buy.getBindEmail();
				// The checkbox is read when the response arrives, so its current state is used,
				// not its state when the request was sent.
				activity.onBuySuccess(activity.refereeCheckBox.isChecked(), bindEmail, trans_id);
				break;
			case 1:
				AppLog.showShortToast(activity, "参数错误");
				break;
			case 2:
				AppLog.showShortToast(activity, "标的余额不足");
				break;
			case 3:
				//余额不足
				activity.showRechargeDialog();
				break;
			case 4:
				AppLog.showShortToast(activity, "购买失败,项目加入期已结束");
				break;
			case 5:
				AppLog.showShortToast(activity, "验证码错误");
				break;
			case 6:
				AppLog.showShortToast(activity, "投资金额必须为数字");
				break;
			case 7:
				AppLog.showShortToast(activity, "投资金额错误");
				break;
			case 8:
				AppLog.showShortToast(activity, "标的余额为0");
				break;
			case 9:
				AppLog.showShortToast(activity, "购买失败,用户账户异常");
				break;
			case 10:
				AppLog.showShortToast(activity, "标的未到加入期");
				break;
			case 11:
				AppLog.showShortToast(activity, "购买失败,推荐好友的手机号未注册");
				break;
			case 12:
				AppLog.showShortToast(activity, "购买失败,好友手机号码不能为空");
				break;
			case 13:
				AppLog.showShortToast(activity, "好友姓名不能为空");
				break;
			case 14:
				AppLog.showShortToast(activity, "购买失败,手机号格式错误");
				break;
			case 15:
				AppLog.showShortToast(activity, "购买失败,不能填写自己注册用的手机号");
				break;
			case 16:
				AppLog.showShortToast(activity, "购买失败,此标的您已经推荐过该好友");
				break;
			case 17:
				AppLog.showShortToast(activity, "购买失败,只有新手才可参与投资");
				break;
			case 18:
				AppLog.showShortToast(activity, "购买失败,新手标的限投50000元");
				break;
			case 19:
				// Prefers the server's error_desc and logs it; when desc is null, it falls back to
				// a toast that contains the numeric code.
				String desc = buy.getError_desc();
				if (desc != null) {
					AppLog.logVerbose("desc=====" + desc);
					AppLog.showShortToast(activity,desc);
				}else{
				AppLog.showShortToast(activity, "购买失败,error_code="+19+"");
				}
				break;
			// Any code outside 0–19 gets a generic purchase-failed toast.
			default:
				AppLog.showShortToast(activity, "购买失败");
				break;
			}
		}
		// Runs after every branch, including a failed parse, so the button can always be pressed
		// again.
		activity.buyButton.setClickable(true);
	}
}
