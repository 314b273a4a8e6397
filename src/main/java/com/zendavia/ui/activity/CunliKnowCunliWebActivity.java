/*
 * Shows one about-us page in a WebView. onCreate maps the integer extra ClickContent to a title
 * and a page key, then builds the help URL with that key as its type parameter. loadPage then
 * enables JavaScript, installs KnowCunliWebViewClient and loads the URL.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zendavia.R;
import com.zendavia.ui.base.BaseActivity;

public class CunliKnowCunliWebActivity extends BaseActivity {

	private static Activity currentActivity = null;
	private WebView webView;
	private String url;

	private String pageKey;

	private void loadPage() {
		webView.setVisibility(View.VISIBLE);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);// 支持js
		webView.setWebViewClient(new KnowCunliWebViewClient(this));
		webView.loadUrl(url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;

		setContentLayout(R.layout.activity_cunli_uservoice_web);

		// Defaults to 0 when the extra is absent, so the first case is shown.
		int clickContent = getIntent().getIntExtra("ClickContent", 0);
		pageKey = "";
		// A value outside 0 to 4 matches no case: no title is set and the page is requested with
		// an empty type value.
		switch (clickContent) {
		case 0:
			setTitle("公司简介");
			pageKey = "gsjj";
			break;
		case 1:
			setTitle("管理团队/专家顾问");
			pageKey = "tdgl";
			break;
		case 2:
			setTitle("合作伙伴");
			pageKey = "hzhb";
			break;
		case 3:
			setTitle("产品优势");
			pageKey = "cpys";
			break;
		case 4:
			setTitle("安全有道");
			pageKey = "aqyd";
			break;
		}

		// Must be found before loadPage, which configures the view and loads url into it.
		webView = (WebView) findViewById(R.id.webView);
		url = "http://www.invest-platform.example/invest/help/aboutPhone.action?type="
				+ pageKey;
		loadPage();
	}

}
