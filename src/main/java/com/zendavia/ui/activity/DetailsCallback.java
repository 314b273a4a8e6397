/*
 * Parses the detail response into the activity's details field. A result of 0 makes the root
 * layout visible and binds the data; any other result toasts the server's tip.
 */
package com.zendavia.ui.activity;

import android.view.View;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.TtyDetails;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

 class DetailsCallback  implements ResponseCallback{

	@Override
	public void callback(String data, boolean arg1) {
		 
		AppLog.logVerbose("response====" + data);
		// The field is overwritten on every response, so if parsing yields null, the earlier
		// details are replaced and nothing is shown.
		activity.details = JsonUtils.fromJson2(data, TtyDetails.class);
		if (activity.details != null) {
			if (activity.details.getResult() == 0) {
				activity.rootLayout.setVisibility(View.VISIBLE);
				activity.bindDetails(activity.details);
			} else {
				AppLog.showShortToast(activity, activity.details.getTip());
			}
		}
		// Only a callback built with needRefresh true stops the loading indicator; other callbacks
		// leave it running.
		if (refresh) {
			
			activity.stoploading();
		}
	}
	
	private final boolean refresh;
	 DetailsCallback(CunliTtyListDetailsActivity cunliTtyListDetailsActivity, boolean needRefresh) {
		super();
		activity = cunliTtyListDetailsActivity;
		this.refresh = needRefresh;
	}

	final CunliTtyListDetailsActivity activity;

}
