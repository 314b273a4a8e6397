/*
 * Parses a question-list reply and refills the activity's questionItems through cachedItems, then
 * refreshes the adapter.
 */
package com.zendavia.ui.activity;

import android.widget.Toast;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.QuestionList;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

/**
 * 问答列表回调
 * 
 */
class SearchQuestionListCallback implements ResponseCallback {

	final CunliSearchQuestionListActivity activity;
	
	SearchQuestionListCallback(CunliSearchQuestionListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String responseString, boolean result) {
		
		// The whole response is logged before parsing. The boolean argument is ignored.
		AppLog.logVerbose("response===="+responseString);
		
		QuestionList list = JsonUtils.fromJson2(responseString, QuestionList.class);
		// A reply that cannot be parsed returns at once and leaves the shown list as it was.
		if(list == null)
			return;
		
		// Result 0 means success. Any other result shows the server's tip as a toast.
		if(list.getResult() == 0){
           activity.cachedItems = list.getqList();
			
			// The old items are dropped before the new list is checked, so they are gone in the
			// empty case too.
			activity.questionItems.clear();

			if(activity.cachedItems!=null && activity.cachedItems.size() > 0){
				activity.questionItems.addAll(activity.cachedItems);
				activity.adapter.notifyDataSetChanged();
				// cachedItems is cleared only after its entries have been copied into
				// questionItems.
				activity.cachedItems.clear();
			}else{
				// An empty or missing list shows a toast and closes the screen.
				Toast.makeText(activity, "无相关答案", Toast.LENGTH_SHORT).show();
				activity.finish();
			}
			
		}else
			AppLog.showShortToast(activity, list.getTip());
		
	}
	
}
