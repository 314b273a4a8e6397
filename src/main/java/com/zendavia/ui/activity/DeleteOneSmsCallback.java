/*
 * Handles the reply to deleting one message. On result "0" it removes the row at the activity's
 * pendingIndex, which SwipeMenuItemClickListener set before sending the request, then toasts the
 * delete status and refreshes the adapter; other replies toast the tip.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.DeteleOneSms;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

/**
 * 删除一条短信回调
 * @ClassName DeleteOneSmsCallback
 */
class DeleteOneSmsCallback implements ResponseCallback{
	
	private final CunliMyInfoActivity activity;
	
	DeleteOneSmsCallback(CunliMyInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callback(String json, boolean isSuccess) {
		DeteleOneSms oneSms = JsonUtils.fromJson2(json, DeteleOneSms.class);

		if (oneSms != null && oneSms.getResult().equals("0")) {

			// remove(int) removes by position, so pendingIndex must still point into the list; an
			// index past the end throws IndexOutOfBoundsException.
			this.activity.infoItems.remove(this.activity.pendingIndex);
			if (this.activity.infoItems.size() == 0) {
				this.activity.listView.addFooterView(this.activity.footerView);
				this.activity.setStatus(4);

			}
			AppLog.showShortToast(CunliMyInfoActivity.instance, oneSms.getDeleteStatus());
			this.activity.adapter.notifyDataSetChanged();

		} else if (oneSms != null) {
			AppLog.showShortToast(CunliMyInfoActivity.instance, oneSms.getTip());
		}
		// stoploading runs on every path, including a reply that fails to parse.
		this.activity.stoploading();

	}

}
