/*
 * Keeps link navigation inside the WebView: each requested URL is loaded into the same view, and
 * true is returned so no other app handles it.
 */
package com.zendavia.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class QuestionWebViewClient extends WebViewClient {
	final CunliQuestionListWebActivity activity;

	QuestionWebViewClient(CunliQuestionListWebActivity activity) {
		this.activity = activity;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
