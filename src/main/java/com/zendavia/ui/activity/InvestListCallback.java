/*
 * Handles a page of investment records from the server: Gson parses the reply, result "0" appends
 * the page to investList and refreshes the adapter, and any other result shows the reply's tip as
 * a toast.
 */
package com.zendavia.ui.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.MyInvert;
import com.zendavia.utils.AppLog;

class InvestListCallback implements ResponseCallback {
	final MyInvestAcitvity activity;

    InvestListCallback(MyInvestAcitvity acitvity) {
        this.activity = acitvity;
    }

	@Override
	public void callback(String response, boolean hasError) {
		AppLog.logVerbose("response====" + response);
		activity.loading = false;
		
		Gson gson = new GsonBuilder().create();
		MyInvert myInvert = gson.fromJson(response, MyInvert.class);
		if(myInvert != null) {
			if(myInvert.getResult().equals("0")) {
				activity.pendingItems = myInvert.getList();
				if(activity.pendingItems != null && activity.pendingItems.size() > 0) {
					
					//设置状态
					if(activity.pendingItems.size() < 10) {
						// With fewer than 10 items, loading is set back to true after being
						// cleared above, and status 3 is set instead of 1.
						activity.loading = true;
						
						activity.setStatus(3);
					}else {
						activity.setStatus(1);
					}
					
					activity.investList.addAll(activity.pendingItems);
					
					//更新listview
					activity.adapter.notifyDataSetChanged();
					activity.pendingItems.clear();
				}else {
					// A null or empty list sets status 4 and leaves investList unchanged.
					activity.setStatus(4);
				}
			}else {
				AppLog.showShortToast(activity, myInvert.getTip());
			}
		}
	}

}
