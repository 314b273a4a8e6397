/*
 * WebView client that shows a progress dialog from construction until a page finishes loading. It
 * inspects every requested URL, and a request for getinvestprojects.action sets settings flags,
 * logs out and empties the project cache.
 */
package com.zendavia.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.zendavia.R;
import com.zendavia.ui.base.ProjectCache;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.SettingsStore;

class KQWebViewClient extends WebViewClient {
	final CunliKQWebActivity activity;
	/**
	 * Shown in the constructor, so the dialog appears as soon as the client is built;
	 * onPageFinished cancels it.
	 */
	Dialog progressDialog;

	KQWebViewClient(CunliKQWebActivity activity) {
		this.activity = activity;
		progressDialog = ProgressDialog.show(activity, null,
				activity.getResources().getString(R.string.loding));
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		AppLog.logVerbose("shouldOverrideUrlLoading");
		// true表示此事件在此处被处理，不需要再广播
		// false 表示此事件还要传递下去
		view.loadUrl(url);
		return false;
	}
	
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		AppLog.logVerbose("shouldInterceptRequest" + url);
		// KQURL is rewritten on every request, "1" for a getinvestprojects.action URL and "0"
		// otherwise, so it only reflects the latest request.
		if (url.contains("getinvestprojects.action")) {
			SettingsStore.getInstance(CunliKQWebActivity.currentActivity)
					.setString("KQURL", "1");
		} else {
			SettingsStore.getInstance(CunliKQWebActivity.currentActivity)
					.setString("KQURL", "0");
		}
		if (url.contains("getinvestprojects.action")) {
			// The same match also zeroes MAKEMONEY, calls logoutAndFinish and clears ProjectCache
			// before super handles the request.
			SettingsStore.getInstance(CunliKQWebActivity.currentActivity)
					.setInt("MAKEMONEY", 0);
			CunliKQWebActivity.logoutAndFinish();
			ProjectCache.getInstance().clear();
		}
		return super.shouldInterceptRequest(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		AppLog.logVerbose("onPageStarted");
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		AppLog.logVerbose("onPageFinished");
		progressDialog.cancel();
	}
}
