/*
 * Shows the investment agreement for one project in a WebView. onCreate reads the "projectNo"
 * extra, appends it to a fixed address as the projNo query parameter and logs the final URL. It
 * then calls setupWebView, which enables JavaScript, installs WebPlayClient and loads the page.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zendavia.R;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.view.TopBarView;
import com.zendavia.utils.AppLog;

public class WebPlayActivity extends BaseActivity {
	private WebView webView;
	private String url;
	/**
	 * Static reference to the last created instance, set in onCreate.
	 */
	private static Activity instance;

	private void setupWebView() {
		webView.setVisibility(View.VISIBLE);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebPlayClient(this));
		webView.loadUrl(url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_webpage);
		
        TopBarView mTopBarView = (TopBarView)findViewById(R.id.cunli_yue_accountmoney_topbar);
        mTopBarView.setup(getString(R.string.str_my_inver),"返回","",true,false);
        mTopBarView.setLiftOnclick(null);
        
        
		webView = (WebView) findViewById(R.id.activity_web);
		// The extra must be a String if present; a missing value is concatenated as the text
		// "null".
		String num = (String)(getIntent().getExtras().get("projectNo"));
		url = "http://www.lending.example/invest/invest/investingAgreementMobile.action?projNo="+num;
		AppLog.logVerbose("加载的地址   "+url);
		setupWebView();
	}

}
