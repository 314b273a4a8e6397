/*
 * Stores a newly selected province code on the add-bank-card activity. It clears the chosen city
 * and resets the bank label when the city's first two characters no longer match the province's.
 */
package com.zendavia.ui.activity;

import com.zendavia.utils.AppLog;
import com.zendavia.utils.StringUtils;
import com.zendavia.utils.city.CityCallback;

class CityChangeListener implements CityCallback {

	@Override
	public void onSelected(String string) {
		activity.provinceCode = string;
		// The comparison runs only when a city is already chosen, and both codes need at least two
		// characters. For example, province "110000" against city "320100" compares "11" with
		// "32", so the city is reset.
		if (!StringUtils.isEmpty(activity.cityCode)) {
			// 如果省份变化了 对于市就要清空
			if (!activity.provinceCode.substring(0, 2).equals(
					activity.cityCode.substring(0, 2))) {
				AppLog.logVerbose(activity.bankId);
				activity.cityCode = null;
				activity.bankNameEditText.setText("请选择");
			}

		}
	}

	final AddBankCardAcitvity activity;

	CityChangeListener(AddBankCardAcitvity instance) {
		super();
		activity = instance;
	}
}
