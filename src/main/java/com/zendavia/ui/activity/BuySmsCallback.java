/*
 * Handles the add-bank-card response. A zero result closes the screen and toasts the server tip,
 * any other result only toasts the tip, and loading stops even when the body cannot be parsed.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.BuySms;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class BuySmsCallback implements ResponseCallback {
	final CunliAddBankCardAcitvity act;
	
    BuySmsCallback(CunliAddBankCardAcitvity act) {
        this.act = act;
    }

    @Override
    public void callback(String res, boolean success) {

		BuySms buySms = JsonUtils.fromJson2(res, BuySms.class);
			if (buySms != null) {
				if(buySms.getResult() == 0){
					CunliAddBankCardAcitvity.clearLoginAndFinish();
					AppLog.showShortToast(act, buySms.getTip());
	            } else {
	                AppLog.showShortToast(act, buySms.getTip());
	            }
        }
		act.stoploading();
    }
}
