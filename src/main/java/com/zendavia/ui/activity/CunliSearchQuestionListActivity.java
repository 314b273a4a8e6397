/*
 * Question search results. onCreate reads the searchContent extra and sends it, together with the
 * current account, as the question title to the search endpoint, with a SearchQuestionListCallback
 * on this activity. It then loads the layout and attaches a QuestionListAdapter over an empty
 * list, plus an item click listener.
 */
package com.zendavia.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.QuestionListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CunliSearchQuestionListActivity extends BaseActivity {

	private ListView resultListView;
	List<QuestionListItem> questionItems;
	QuestionListAdapter adapter;
	List<QuestionListItem> cachedItems = null;
	
    protected void searchQuestions(String content) {
        HashMap<String, String> args = new NullRemovingMap();
        args.put("laneUrl", "https://www.lending.example/invest/mobile_se/searchQuestion.action");
        args.put("uid", AppSettings.currentAccount);
        args.put("qtitle", content);
        RequestHandler.create(this).fetch(args,
                false, new SearchQuestionListCallback(this));
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("检索问题");
		String str2 = getIntent().getStringExtra("searchContent");
		// The request goes out before setContentLayout, so questionItems and adapter are still
		// null at the moment fetch is called.
		searchQuestions(str2);
		setContentLayout(R.layout.cunli_question_search_result);
		resultListView=(ListView)findViewById(R.id.search_result_list);
		questionItems=new ArrayList<QuestionListItem>();
		adapter= new QuestionListAdapter(this,questionItems);
		resultListView.setAdapter(adapter);
		resultListView.setOnItemClickListener(new SearchQuestionItemClickListener(this));
	}
}
