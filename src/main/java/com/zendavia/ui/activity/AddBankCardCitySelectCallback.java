/*
 * Callback that writes the string handed to onSelected into the add-card activity's bankId field,
 * replacing any earlier value.
 */
package com.zendavia.ui.activity;

import com.zendavia.utils.city.CityCallback;

/**
 * 添加银行卡城市选择回调
 * 
 */
class AddBankCardCitySelectCallback implements CityCallback {

	final AddBankCardAcitvity activity;
	
	AddBankCardCitySelectCallback(AddBankCardAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(String bankId) {

		this.activity.bankId = bankId;
		
	}

	
}
