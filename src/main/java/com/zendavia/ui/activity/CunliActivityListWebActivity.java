/*
 * Opens the web page whose address arrives as the "actionUrl" extra. The page loads in a WebView
 * set up for JavaScript, DOM storage, zoom controls and scaling to the screen width, and
 * ActivityListWebViewClient receives its navigation callbacks.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zendavia.R;
import com.zendavia.ui.base.BaseActivity;

public class CunliActivityListWebActivity extends BaseActivity {	
	
	/**
	 * Points to the most recently created instance and is assigned in onCreate.
	 */
	private static Activity instance;
	private String url;
	private WebView webView;
	
	/**
	 * All settings are applied before loadUrl, so the first load already uses them. A wide
	 * viewport together with overview mode lays the page out at its declared width and zooms out
	 * to fit the screen.
	 */
	private void initWebView(){
		webView.setVisibility(View.VISIBLE);
		webView.getSettings().setJavaScriptEnabled(true);
		//设置Web视图
		webView.setWebViewClient(new ActivityListWebViewClient(this));
		
		WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);  
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        
        webSettings.setLightTouchEnabled(true);  
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  
        webSettings.setUseWideViewPort(true);  
        webSettings.setLoadWithOverviewMode(true); 
        webSettings.setSavePassword(false);  
        webSettings.setSaveFormData(true);  
        webSettings.setJavaScriptEnabled(true); 
        webSettings.setGeolocationEnabled(true);  
        
        webSettings.setDomStorageEnabled(true);  
 
        
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);  
 
        webView.requestFocus();  
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);  
		webView.loadUrl(this.url);
		
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		instance = this;
		setTitle("活动详情");
		setContentLayout(R.layout.ac_activitylist_web_view);
		
		webView = (WebView) findViewById(R.id.activitylist_web_view);
		// getExtras() returns null when the intent carries no extras, so the caller must supply
		// actionUrl; without that key, url is null.
		this.url = (String) this.getIntent().getExtras().get("actionUrl");
		
		initWebView();
		

	}
	
	
}
