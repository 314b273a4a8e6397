/*
 * Opens KQWebActivity with the parsed Recharge when the recharge reply's result is "0"; a null
 * parse or any other result does nothing.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.Recharge;
import com.zendavia.utils.JsonUtils;

class RechargeCallback2 implements ResponseCallback {

	final RechargeAcitvity activity;

    RechargeCallback2(RechargeAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String json, boolean isError) {
        Recharge recharge = JsonUtils.fromJson2(json, Recharge.class);
        if (recharge == null || !recharge.getResult().equals("0")) {
            return;
        }
        Intent intent = new Intent(activity, KQWebActivity.class);
        Bundle bundle = new Bundle();
        // Recharge is passed as a Serializable, so the receiver must read it back under the same
        // "SER_KEY" key.
        bundle.putSerializable("SER_KEY", recharge);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
