/*
 * Handles the delete-all-messages reply for CunliMyInfoActivity. On result "0" it empties the
 * shared infoItems list, refreshes the adapter and shows the list; any other parsed result toasts
 * the reply's tip.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.DeleteAllInfo;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

/**
 * 清除所有消息回调
 * @ClassName DeleteAllInfoCallback
 */
class DeleteAllInfoCallback implements ResponseCallback{

	private final CunliMyInfoActivity activity;
	
	
	DeleteAllInfoCallback(CunliMyInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callback(String json, boolean isSuccess) {
		AppLog.logVerbose("response====" + json);
		DeleteAllInfo deleteAll = JsonUtils.fromJson2(json, DeleteAllInfo.class);

		if (deleteAll != null) {
			if (deleteAll.getResult().equals("0")) {
				this.activity.infoItems.clear();
				this.activity.adapter.notifyDataSetChanged();
				this.activity.showList();

				// After clear() the size is always 0 here, so on success the empty view always
				// replaces the list shown just before.
				if (this.activity.infoItems.size() == 0) {
					this.activity.showEmptyView();
				}
			} else {
				AppLog.showShortToast(CunliMyInfoActivity.instance, deleteAll.getTip());
			}
		}
	}
}
