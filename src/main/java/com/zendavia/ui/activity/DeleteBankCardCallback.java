/*
 * Handles the delete-card response. A parsed result of 0 removes the card at selectedIndex,
 * refreshes the list and confirms with a toast. A nonzero result shows the server's tip, and a
 * response that fails to parse produces no message at all.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.BuySms;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class DeleteBankCardCallback implements ResponseCallback {
	final CunliSelectBankCardActivity activity;
	DeleteBankCardCallback(final CunliSelectBankCardActivity activity) {
		this.activity = activity;
	}
	@Override
	public void callback(String responseString, boolean result) {
		BuySms sms = JsonUtils.fromJson2(responseString, BuySms.class);

		if (sms == null || sms.getResult() != 0){
			if (sms != null) {
				AppLog.showShortToast(activity, sms.getTip());
			}
		}else{
			// selectedIndex must already hold the deleted card's position;
			// DeleteBankCardConfirmListener sets it before calling deleteCard. remove(int) removes
			// by index.
			activity.bankCards.remove(activity.selectedIndex);
			activity.cardAdapter.notifyDataSetChanged();
			AppLog.showShortToast(activity, "删除银行卡成功");
		}
	}
}
