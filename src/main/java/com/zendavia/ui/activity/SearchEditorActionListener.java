/*
 * Turns an editor action in the chat screen's input into a question search. The trimmed text is
 * passed as searchContent to CunliSearchQuestionListActivity.
 */
package com.zendavia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener{
	final CunliOnlineTalkActivity activity;

	SearchEditorActionListener(CunliOnlineTalkActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

		// The keyboard is hidden only for the search action, but the search screen opens for any
		// editor action that reaches this method.
		if(actionId==EditorInfo.IME_ACTION_SEARCH){
			InputMethodManager imm = (InputMethodManager)activity.inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// The window token comes from getCurrentFocus, so a view must have focus at this
			// point.
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		}

		String searchContent = view.getText().toString().trim();
		Intent intent = new Intent(activity, CunliSearchQuestionListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("searchContent", searchContent);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		// Returning false leaves the action unconsumed, so the default editor handling still runs.
		return false;
	}
}
