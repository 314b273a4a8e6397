/*
 * Opens the answer page for the tapped question.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 问答条目点击事件
 * 
 */
class SearchQuestionItemClickListener implements AdapterView.OnItemClickListener {

	final CunliSearchQuestionListActivity activity;

	SearchQuestionItemClickListener(CunliSearchQuestionListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(activity,CunliQuestionListWebActivity.class);
		// position indexes activity.questionItems, the list the adapter shows. The question's qid
		// is sent as the "questionid" extra.
		intent.putExtra("questionid", activity.questionItems.get(position).getQid());    
		activity.startActivity(intent);      
		
	}
	
}
