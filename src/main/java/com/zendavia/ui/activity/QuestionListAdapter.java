/*
 * Shows a list of QuestionListItem entries as rows that display only each question's title. The
 * adapter keeps the caller's list by reference, so changes made to that list show up after
 * notifyDataSetChanged. Counts and lookups go straight to the list by position, and rows are
 * recycled through QuestionViewHolder.
 */
package com.zendavia.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.ui.dao.QuestionListItem;

import java.util.List;

public class QuestionListAdapter extends BaseAdapter {
	private List<QuestionListItem> questions;
	
	private LayoutInflater inflater;
	private Context context;
	
	public QuestionListAdapter(Context context, List<QuestionListItem> questions) {
		// The list is stored as given, not copied, so a null list would fail on the first getCount
		// call.
		this.questions = questions;
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}

	@Override
	public int getCount() {
		return questions.size();
	}

	@Override
	public Object getItem(int position) {
		return questions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id, so ids follow the list order.
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QuestionViewHolder holder;
		// A layout is inflated only when no recycled view is available; otherwise the title view
		// is taken from the cached holder.
		if(convertView == null) {
			convertView =  inflater.inflate(R.layout.question_item, null);
			holder = new QuestionViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.question_title);
			convertView.setTag(holder);
		}else {
			holder = (QuestionViewHolder) convertView.getTag();
		}
		
		QuestionListItem question = questions.get(position);
		// The title is set on every bind, so a recycled row never shows another question's text.
		holder.title.setText(question.getQtitle());		
		
		return convertView;
	}

}
