/*
 * Opens the transfer-agreement page for the logged-in account in a WebView. The address is built
 * from the static current account and logged at verbose level before loading.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.utils.AppLog;

public class CunliWebttyXiYiActivity extends BaseActivity{
	
	private String url;
	private static Activity currentActivity;
	private WebView webView;
	
	
	private void loadWebPage() {
		webView.setVisibility(View.VISIBLE);
		webView.getSettings().setJavaScriptEnabled(true);
		// XiYiWebViewClient is attached before loadUrl, so it sees the first load too.
		webView.setWebViewClient(new XiYiWebViewClient(this));
		webView.loadUrl(url);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		setTitle("示例平台天天盈债权转让协议");
		setContentLayout(R.layout.activity_cunli_web);
		
		webView = (WebView) findViewById(R.id.collection_web);
		
		url = "http://www.invest-portal.example/invest/invest/investingTTYAgreement.action"
				+ "?uid=" + AppSettings.currentAccount;
		AppLog.logVerbose("加载的地址   " + url);
		loadWebPage();
	}
	
}
