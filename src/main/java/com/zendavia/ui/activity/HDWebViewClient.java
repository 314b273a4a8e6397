/*
 * Keeps link navigation inside the same WebView. Every URL is loaded into the view, and returning
 * true stops the system from handling it.
 */
package com.zendavia.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HDWebViewClient extends WebViewClient {

    final CunliHDWebActivity activity;

    HDWebViewClient(CunliHDWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
