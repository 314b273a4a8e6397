/*
 * Handles the card-list response. When it parses and its result is the string "0", a true
 * ifshiming flag opens KQWebActivity instead of the list; otherwise the returned account bank list
 * becomes both bankCards and the adapter's items. stoploading runs in every case.
 */
package com.zendavia.ui.activity;

import android.content.Intent;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.MentionNow;
import com.zendavia.utils.JsonUtils;

/**
 * 银行卡列表回调
 * 
 */
class BankCardListCallback implements ResponseCallback {

	final CunliSelectBankCardActivity activity;
	
	BankCardListCallback(CunliSelectBankCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callback(String responseString, boolean result) {
		
		MentionNow now = JsonUtils.fromJson2(responseString, MentionNow.class);

		if(now != null && now.getResult().equals("0")){
			if(now.isIfshiming()){
				
				Intent intent = new Intent(CunliSelectBankCardActivity.activeInstance, KQWebActivity.class);
                activity.startActivity(intent);
				
			}else{
				// The same list goes into bankCards and the adapter, so a position from the click
				// and long-click listeners maps to the same card.
				activity.bankCards = now.getAccountBankList();
				activity.cardAdapter.setItems(activity.bankCards);
				activity.cardAdapter.notifyDataSetChanged();
			}
		}
		
		
		activity.stoploading();
		
	}
	
}
