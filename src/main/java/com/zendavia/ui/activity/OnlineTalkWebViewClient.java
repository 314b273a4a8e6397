/*
 * Keeps link navigation inside the chat WebView: every requested URL is loaded into the same view,
 * and returning true tells the WebView the load was handled.
 */
package com.zendavia.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class OnlineTalkWebViewClient extends WebViewClient{
	final CunliOnlineTalkActivity activity;

	OnlineTalkWebViewClient(CunliOnlineTalkActivity activity){
		this.activity = activity;

	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
