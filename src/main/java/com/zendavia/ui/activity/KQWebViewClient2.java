/*
 * Shows a progress dialog while KQWebActivity's WebView loads pages. It closes the recharge flow
 * when the page requests the investment project list.
 */
package com.zendavia.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zendavia.R;
import com.zendavia.utils.AppLog;

class KQWebViewClient2 extends WebViewClient {
    /**
     * Created and shown in the constructor, shown again each time a page starts, and cancelled
     * each time a page finishes.
     */
    Dialog loadingDialog;
    final KQWebActivity activity;

    KQWebViewClient2(KQWebActivity activity) {
        super();
        this.activity = activity;
        // ProgressDialog.show displays the dialog at once, so the spinner is visible before the
        // first page starts.
        loadingDialog = ProgressDialog.show(
                this.activity, null, this.activity.getResources().getString(R.string.loading_tip));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        AppLog.logVerbose("onPageFinished");
        loadingDialog.cancel();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        AppLog.logVerbose("onPageStarted");
        loadingDialog.show();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        AppLog.logVerbose("shouldInterceptRequest" +url);
        // A request whose URL contains "getinvestprojects.action" closes both KQWebActivity and
        // RechargeAcitvity. The request itself still goes on through super.
        if (url.contains("getinvestprojects.action")) {
            KQWebActivity.finishIfAlive();
            RechargeAcitvity.closeActivity();
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AppLog.logVerbose("shouldOverrideUrlLoading");
        view.loadUrl(url);
        return false;
    }
}
