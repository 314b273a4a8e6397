/*
 * Keeps navigation from the know-Cunli web page inside its WebView: each requested URL is loaded
 * into the same view and reported handled.
 */
package com.zendavia.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class KnowCunliWebViewClient extends WebViewClient {

	final CunliKnowCunliWebActivity activity;

	KnowCunliWebViewClient(CunliKnowCunliWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// true表示此事件在此处被处理，不需要再广播
		// false 表示此事件还要传递下去
		view.loadUrl(url);
		return true;
	}
}
