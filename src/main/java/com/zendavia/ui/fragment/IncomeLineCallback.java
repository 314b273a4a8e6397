/*
 * Handles the income-line response for IncomeChartFragment by parsing it into IcomeLineItem. When
 * the result is "0" and the list is non-empty, it appends the values to the fragment's
 * earningsList and redraws the chart.
 */
package com.zendavia.ui.fragment;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.IcomeLineItem;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class IncomeLineCallback implements ResponseCallback {

    final IncomeChartFragment owner;

    IncomeLineCallback(IncomeChartFragment owner) {
        this.owner = owner;
    }

    @Override
    public void callback(String response, boolean userCache) {

        AppLog.logVerbose("response====" + response);
        IcomeLineItem icl = JsonUtils.fromJson2(response, IcomeLineItem.class);

        if (null != icl && icl.getResult().equals("0")) {
            if (null != icl.getList() && icl.getList().size() > 0) {
                owner.newIncomeItems = icl.getList();

                if (null != owner.newIncomeItems && owner.newIncomeItems.size() > 0) {
                    owner.earningsList.addAll(owner.newIncomeItems);
                    owner.drawChart(owner.earningsList);
                    // Clearing the parsed list leaves earningsList unchanged, because addAll
                    // already copied the elements into it.
                    owner.newIncomeItems.clear();
                }
            }

        }
        
        // Reached whenever the steps above don't throw, including after a failed parse or a result
        // other than "0", so the overlay hides a second later.
        owner.hideLoadingLater();
    }

}
