/*
 * Shows a help-agreement page in a WebView. onCreate reads an integer "type" extra and appends it
 * to a fixed address as a query parameter. setupWebView then enables JavaScript, installs
 * WebActivityClient and loads the page.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zendavia.R;
import com.zendavia.ui.view.TopBarView;

public class WebActivity extends Activity {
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
		webView.setWebViewClient(new WebActivityClient(this));
		webView.loadUrl(url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_webpage);
		
        TopBarView mTopBarView = (TopBarView)findViewById(R.id.cunli_yue_accountmoney_topbar);
        mTopBarView.setup(getString(R.string.str_regist_service),"返回","",true,false);
        mTopBarView.setLiftOnclick(null);
        
		webView = (WebView) findViewById(R.id.activity_web);
		// The launching Intent must carry extras with "type" stored as an Integer. A missing
		// bundle or a value of another type throws here, and a missing key fails on unboxing.
		int type = (Integer)(getIntent().getExtras().get("type"));
		url = "http://www.lending.example/invest/help/mobileRegisterAgreement.action" +"?type="+type;
		setupWebView();
	}

}
