/*
 * Displays a registration or rules agreement page in a WebView with JavaScript turned on. The
 * title is chosen from the integer type extra, and the same number is passed to the server as a
 * query parameter.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zendavia.R;
import com.zendavia.ui.base.BaseActivity;

public class CunliWebActivity extends BaseActivity {

	private String url;
	private static Activity currentActivity;
	private WebView webView;

	private void loadWebPage() {
		webView.setVisibility(View.VISIBLE);
		webView.getSettings().setJavaScriptEnabled(true);
		// The client is set before loadUrl so the first page load already goes through
		// CunliWebViewClient.
		webView.setWebViewClient(new CunliWebViewClient(this));
		webView.loadUrl(url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		setContentLayout(R.layout.activity_cunli_web);
		
		webView = (WebView) findViewById(R.id.collection_web);
		// Types 1 and 2 choose the two agreement titles; any other value falls back to the
		// free-registration title. The address gets the number unchanged, so type 2 ends it with
		// ?type=2.
		int type = (Integer) this.getIntent().getExtras().get("type");
		if (type == 1) {
			setTitle("示例平台会员注册与服务协议");
		} else if (type == 2) {
			setTitle("示例平台服务与收费规则");
		} else {
			setTitle("免费注册");
		}
		
		url = "http://www.invest-portal.example/invest/help/mobileRegisterAgreement.action"
				+ "?type=" + type;
		loadWebPage();
	}

	
}
