/*
 * Lists help questions of one type. onCreate sets the title from the intent's name extra and
 * requests the list for its index extra, then binds an empty list through QuestionListAdapter.
 * QuestionListCallback handles the reply, and QuestionItemClickListener handles taps on rows.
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

public class CunliQuestionListActivity extends BaseActivity
{
  List<QuestionListItem> cachedQuestions = null;
  List<QuestionListItem> questions;
  QuestionListAdapter questionAdapter;
  private ListView questionListView;

  /**
   * Posts the type and the account uid to getQuestionList.action behind the loading indicator.
   */
  private void loadQuestions(String type)
  {
    showloading();
    HashMap map = new NullRemovingMap();
    map.put("laneUrl", "https://www.lending.example/invest/mobile_se/getQuestionList.action");
    map.put("uid", AppSettings.currentAccount);
    map.put("type", type);
    RequestHandler.create(this).fetch(map, false, new QuestionListCallback(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setTitle(getIntent().getStringExtra("name"));
    // The request is sent before the content layout, the list and the adapter are set up below.
    loadQuestions(getIntent().getStringExtra("index"));
    setContentLayout(R.layout.cunli_question_activity);
    this.questionListView = ((ListView)findViewById(R.id.question_list_view));
    this.questions = new ArrayList();
    this.questionAdapter = new QuestionListAdapter(this, this.questions);
    this.questionListView.setAdapter(this.questionAdapter);
    this.questionListView.setOnItemClickListener(new QuestionItemClickListener(this));
  }
}
