/*
 * Logs a network response and, when the body is not null, parses it into the detail activity's
 * assetStatistics field. A null body leaves the field holding its earlier value.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.GetAssetsAtistics;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

 class AssetsStatisticsCallback implements ResponseCallback {

	@Override
	public void callback(String data, boolean arg1) {
		AppLog.logVerbose("response====" + data);
		if (data != null) {
			activity.assetStatistics = JsonUtils.fromJson2(data,
					GetAssetsAtistics.class);
		}

	}

	final CunliTtyListDetailsActivity activity;
	
	 AssetsStatisticsCallback(CunliTtyListDetailsActivity cunliTtyListDetailsActivity) {
		super();
		activity = cunliTtyListDetailsActivity;
	}
}
