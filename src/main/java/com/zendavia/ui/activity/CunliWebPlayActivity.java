/*
 * Displays an investment agreement in a WebView. The page is titled with the agreementName extra
 * and loaded for the project number in the projectNo extra.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zendavia.R;
import com.zendavia.ui.base.BaseActivity;

public class CunliWebPlayActivity extends BaseActivity{
	
	private String url;
	private static Activity currentActivity;
	private WebView webView;
	
	
	private void loadWebPage() {
		webView.setVisibility(View.VISIBLE);
		webView.getSettings().setJavaScriptEnabled(true);
		// Setting PlayWebViewClient before loadUrl makes it handle the very first navigation as
		// well.
		webView.setWebViewClient(new PlayWebViewClient(this));
		webView.loadUrl(url);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		setContentLayout(R.layout.activity_cunli_web);
		String agreementName =  getIntent().getStringExtra("agreementName");
		setTitle(agreementName);
		webView = (WebView) findViewById(R.id.collection_web);
		// The project number is appended as given as the projNo query parameter of the agreement
		// address.
		String projectNo = (String) this.getIntent().getExtras().get("projectNo");
		
		url = "http://www.invest-portal.example/invest/invest/investingAgreementMobile.action"
				+ "?projNo=" + projectNo;
		loadWebPage();
	}
	
}
