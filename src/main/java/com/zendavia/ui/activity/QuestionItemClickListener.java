/*
 * Opens CunliQuestionListWebActivity for the tapped row, passing that question's qid as
 * "questionid"; position indexes activity.questions, so that list must stay in step with the
 * adapter's rows.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class QuestionItemClickListener implements AdapterView.OnItemClickListener {
	final CunliQuestionListActivity activity;

	QuestionItemClickListener(CunliQuestionListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent it = new Intent(activity,
				CunliQuestionListWebActivity.class);
		it.putExtra("questionid",
				activity.questions.get(position).getQid());
		activity.startActivity(it);
	}
}
