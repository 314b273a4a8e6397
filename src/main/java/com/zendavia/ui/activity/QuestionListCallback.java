/*
 * Parses the question-list reply. Result 0 replaces activity.questions with the returned qList and
 * refreshes the adapter; any other result shows the server's tip as a toast. Loading is stopped in
 * every case, including an unparseable reply.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.QuestionList;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class QuestionListCallback implements ResponseCallback {
	final CunliQuestionListActivity activity;

	QuestionListCallback(CunliQuestionListActivity activity) {
		this.activity = activity;
	}

	public void callback(String response, boolean success) {
		AppLog.logVerbose("response====" + response);
		QuestionList list = JsonUtils
				.fromJson2(response, QuestionList.class);
		if (list != null) {
			if (list.getResult() == 0) {
				//获取问题列表成功
				activity.cachedQuestions = list.getqList();
				// The list is cleared before the size check, so an empty or null qList leaves no
				// items, and notifyDataSetChanged is not called in that case.
				activity.questions
						.clear();
				if (null != activity.cachedQuestions
						&& activity.cachedQuestions.size() > 0) {
					activity.questions
							.addAll(activity.cachedQuestions);
					activity.questionAdapter
							.notifyDataSetChanged();
					// questions already holds the items through addAll, so clearing the cached
					// list does not affect what the adapter shows.
					activity.cachedQuestions.clear();
				}
			} else {
				//失败
				AppLog.showShortToast(
						activity, list.getTip());
			}
		}
		activity.stoploading();
	}
}
