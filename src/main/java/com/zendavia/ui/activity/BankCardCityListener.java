/*
 * Records the city picked in the selector on AddBankCardAcitvity, where the province code was
 * already stored.
 */
package com.zendavia.ui.activity;

import com.zendavia.utils.AppLog;
import com.zendavia.utils.city.CityCallback;

class BankCardCityListener implements CityCallback {

    BankCardCityListener (AddBankCardAcitvity addBankCardAcitvity) {
        this.activity = addBankCardAcitvity;
    }

    final AddBankCardAcitvity activity;

    @Override
    public void onSelected(String city_code) {
        activity.cityCode = city_code;
        AppLog.logVerbose("province_code = " + activity.provinceCode + "  ; city_code = " + activity.cityCode);
    }

}
