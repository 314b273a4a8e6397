/*
 * Handles the real-name verification reply. On result 0 it shows the tip, stores "Ifshiming" = "1"
 * in SettingsStore, and opens CunliIdentityVerActivity with the submitted name and ID card number.
 * It then closes the approval screen through finishInstance. Any other result only shows the tip,
 * and stoploading runs afterwards either way.
 */
package com.zendavia.ui.activity;

import android.content.Intent;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.BuySms;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;
import com.zendavia.utils.SettingsStore;

class RealNameCallback implements ResponseCallback {
	final CunliRealNameApproveActivity activity;
	private final String realName;
	private final String idCard;

	RealNameCallback(CunliRealNameApproveActivity activity, String realNmae,
			String idCard) {
		this.activity = activity;
		realName = realNmae;
		this.idCard = idCard;

	}

	public void callback(String response, boolean success) {
		BuySms result = JsonUtils.fromJson2(response, BuySms.class);
		if (result != null) {
			if (result.getResult() == 0) {
				AppLog.showShortToast(activity, result.getTip());
				SettingsStore.getInstance(CunliRealNameApproveActivity.instance)
						.setString("Ifshiming", "1");
				Intent it = new Intent(activity,
						CunliIdentityVerActivity.class);
				// The extra key is "raleName", and the receiving activity must read that exact
				// key.
				it.putExtra("raleName", realName);
				it.putExtra("idCard", idCard);
				activity.startActivity(it);
				CunliRealNameApproveActivity.finishInstance();
			} else {
				AppLog.showShortToast(activity, result.getTip());
			}
		}
		activity.stoploading();
	}
}
