/*
 * Loads the message list reply into CunliMyInfoActivity. On result "0" it removes the footer and
 * copies getMsgList into infoItems, then shows the list, or the empty view when the list is null
 * or empty. Other results toast the tip, and stoploading always runs.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.MyInfo;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

/**
 * 获取消息列表回调
 * @ClassName MyInfoListCallback
 */
class MyInfoListCallback implements ResponseCallback{
	
	private final CunliMyInfoActivity activity;
	
	MyInfoListCallback(CunliMyInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callback(String json, boolean isSuccess) {

		AppLog.logVerbose("response====" + json);
		MyInfo info = JsonUtils.fromJson2(json, MyInfo.class);
		if(info != null){
			if(info.getResult().equals("0")){

				this.activity.listView.removeFooterView(this.activity.footerView);

				this.activity.allItems = info.getMsgList();

				this.activity.infoItems.clear();

				if (this.activity.allItems != null && this.activity.allItems.size() > 0) {
					this.activity.infoItems.addAll(this.activity.allItems);
					this.activity.showList();
					this.activity.adapter.notifyDataSetChanged();

					// infoItems keeps the copied element references, so clearing allItems
					// afterwards leaves the displayed rows in place.
					this.activity.allItems.clear();

				} else {
					this.activity.showEmptyView();
				}

			}else{
				AppLog.showShortToast(CunliMyInfoActivity.instance, info.getTip());
			}
		}
		this.activity.stoploading();

	}
}
