/*
 * Stores the user type from a sell-info response under "UserType". An unparsable response leaves
 * the stored value unchanged, and the boolean flag is ignored.
 */
package com.zendavia.ui.fragment;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.HXSellInfo;
import com.zendavia.utils.JsonUtils;
import com.zendavia.utils.SettingsStore;

class SellInfoCallback implements ResponseCallback {
    final HomeFragment owner;

    SellInfoCallback(HomeFragment homefragment) {
        owner = homefragment;
    }

    @Override
    public void callback(String response, boolean flag) {
        HXSellInfo hxsellinfo = JsonUtils.fromJson2(response, HXSellInfo.class);
        if(hxsellinfo != null)
            SettingsStore.getInstance(owner.getActivity()).setInt("UserType",hxsellinfo.getUserType());
    }
}
