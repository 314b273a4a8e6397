/*
 * Handles the activity-list response. It replaces the screen's list with the fetched entries and
 * refreshes the adapter, or toasts the server tip when the result is not "0". Loading stops in
 * every case.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.MyActivity;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class ActivityListCallback implements  ResponseCallback  {
	final CunliActivityActivity act;
	
	ActivityListCallback(CunliActivityActivity act){
		this.act = act;
	}
	@Override
	public void callback(String res, boolean success) {
		AppLog.logVerbose("response====" + res);
		MyActivity activityList = JsonUtils.fromJson2(res, MyActivity.class);
        if(activityList != null)
        {
        	if(activityList.getResult().equals("0"))
        	{
	        	act.cachedActivities = activityList.getList();
	        	// Cleared before the size check, so a successful response with no entries still
	        	// empties the displayed list.
	        	act.activities.clear();
				if (act.cachedActivities != null&&act.cachedActivities.size()>0) {
					act.activities.addAll(act.cachedActivities);
					act.adapter.notifyDataSetChanged();
					// Runs only after the entries were copied into act.activities, so emptying the
					// fetched list leaves the displayed entries in place.
					act.cachedActivities.clear();
				}
        	}else{
        		
				AppLog.showShortToast(act, activityList.getTip());
        	}
        }
        act.stoploading();
		
	} 

}
