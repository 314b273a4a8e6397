/*
 * WebView client that keeps every link inside the same view by loading it there and reporting the
 * URL as handled.
 */
package com.zendavia.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ActivityListWebViewClient extends WebViewClient{
	final CunliActivityListWebActivity act;
	
	ActivityListWebViewClient(CunliActivityListWebActivity act){
		this.act = act;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	
}
