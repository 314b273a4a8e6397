/*
 * Caches the title view of a question row for QuestionListAdapter.
 */
package com.zendavia.ui.activity;

import android.widget.TextView;

class QuestionViewHolder {
	TextView title;
}
