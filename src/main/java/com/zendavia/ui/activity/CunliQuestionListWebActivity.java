/*
 * Shows one help question's detail page in a WebView. onCreate builds the questionDetail URL from
 * the intent's questionid extra and loads it with JavaScript on. QuestionWebViewClient handles
 * page events.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zendavia.R;
import com.zendavia.ui.base.BaseActivity;

public class CunliQuestionListWebActivity extends BaseActivity
{
  private static Activity instance;
  private String questionUrl;
  private WebView webView;

  private void loadDetailPage()
  {
    this.webView.setVisibility(View.VISIBLE);
    this.webView.getSettings().setJavaScriptEnabled(true);
    // The client is set before loadUrl, so it also handles the first load.
    this.webView.setWebViewClient(new QuestionWebViewClient(this));
    this.webView.loadUrl(this.questionUrl);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    instance = this;
    setTitle("详情");
    setContentLayout(R.layout.cunli_sq_clause_webview);
    this.webView = ((WebView)findViewById(R.id.question_web_view));
    this.questionUrl = ("https://www.lending.example/invest/help/questionDetail.action?questionid=" + (String)getIntent().getExtras().get("questionid"));
    loadDetailPage();
  }
}
