/*
 * Keeps every link followed in CunliWebPlayActivity's WebView inside that same view by loading the
 * URL there.
 */
package com.zendavia.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PlayWebViewClient extends WebViewClient {

    final CunliWebPlayActivity activity;

    PlayWebViewClient(CunliWebPlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView the navigation is already handled, so it does not act
        // on it a second time.
        return true;
    }
}
