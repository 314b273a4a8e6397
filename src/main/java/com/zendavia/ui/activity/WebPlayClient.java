/*
 * Keeps link navigation inside WebPlayActivity's WebView: each URL is loaded into the same view,
 * and returning true stops the default handling.
 */
package com.zendavia.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPlayClient extends WebViewClient{
	final WebPlayActivity activity;
	WebPlayClient(WebPlayActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
