/*
 * Fills the investment statistics screen from the server's reply. On result "0" it writes eleven
 * amounts into text views, each prefixed with "¥", and refills the investment list; on any other
 * result it shows the tip. Either way the content container becomes visible, so the screen appears
 * once a reply parses. A reply that does not parse changes nothing.
 */
package com.zendavia.ui.activity;

import android.view.View;
import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.InvestStats;
import com.zendavia.ui.dao.InvestmentAssets;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

import java.util.List;

class InvestStatsCallback implements ResponseCallback {

    final InvestStatsAcitvity activity;

    InvestStatsCallback(InvestStatsAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String response, boolean isSuccessful) {
        InvestStats invest = JsonUtils.fromJson2(response, InvestStats.class);
        if (invest != null) {
            if (invest.getResult().equals("0")) {
                // Each view shows the getter on its own line. redeemView and profitView both show
                // getCurrReadPacket.
                activity.interestView.setText("¥" + invest.getAssetSum());
                activity.principalView.setText("¥" + invest.getCashAmount());
                activity.totalAssetsView.setText("¥" + invest.getInvestAmount());
                activity.dueView.setText("¥" + invest.getAvailableAmount());
                activity.pendingView.setText("¥" + invest.getFrozenInvestAmount());
                activity.frozenView.setText("¥" + invest.getForzenWithdrawAmount());
                activity.availableView.setText("¥" + invest.getCashSum());
                activity.lockedView.setText("¥" + invest.getUsedReadPacket());
                activity.redeemView.setText("¥" + invest.getCurrReadPacket());
                activity.profitView.setText("¥" + invest.getCurrReadPacket());
                activity.emptyView.setText("¥" + invest.getInvestSum());
                List<InvestmentAssets> list = invest.getInvestList();
                // The list is emptied first, so a later reply replaces the rows instead of adding
                // to them. A null list from the server leaves the list empty.
                activity.assets.clear();
                if (list != null) {
                    activity.assets.addAll(list);
                }
                // notifyDataSetChanged comes after the refill so the list view redraws from the
                // new contents.
                activity.adapter.notifyDataSetChanged();
                activity.container.setVisibility(View.VISIBLE);
            } else {
                activity.container.setVisibility(View.VISIBLE);
                AppLog.showShortToast(activity, invest.getTip());
            }
        }
    }
}
