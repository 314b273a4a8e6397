/*
 * Overrides the page-start, page-finish and error callbacks with empty bodies, and leaves URL
 * handling to the WebViewClient default.
 */
package com.zendavia.ui.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PlainWebViewClient extends WebViewClient {

    final CunliHDWebActivity activity;

    public PlainWebViewClient(CunliHDWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    /**
     * Load errors end here with no response the user can see.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }
}
