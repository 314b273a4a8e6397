/*
 * Shows a web page whose address arrives in the extra JSON of a push notification. onCreate parses
 * that JSON into a JPush object, takes its URL, and then initWebView configures the WebView and
 * loads the URL. The back arrow and the hardware back key both open MainActivity and then close
 * this screen through the static currentActivity reference, which onCreate points at the newest
 * instance.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zendavia.MainActivity;
import com.zendavia.R;
import com.zendavia.ui.dao.JPush;
import com.zendavia.utils.JsonUtils;

public class CunliJPushWebActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Set in onCreate so that finishSelf can close the most recently created instance without
	 * holding a reference to it.
	 */
	private static Activity currentActivity = null;
	private WebView webView;
	private String url;

	private String extraJson;
	private JPush pushInfo;

	/**
	 * Does nothing when no instance is registered or it is already finishing, so repeated calls
	 * are harmless.
	 */
	public static void finishSelf() {
		if (currentActivity != null && !currentActivity.isFinishing()) {
			currentActivity.finish();
		}
	}

	private void initWebView() {
		webView.setVisibility(View.VISIBLE);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);// 支持js
		// Page navigation inside the view goes through JPushWebViewClient, which is handed this
		// activity.
		webView.setWebViewClient(new JPushWebViewClient(this));
		webSettings = webView.getSettings();

		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);// 将图片调整到适合webview的大小
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
		webSettings.setLightTouchEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setGeolocationEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webView.setScrollBarStyle(0);
		webView.requestFocus();
		webView.setScrollBarStyle(0);
		// Loads url, so onCreate must assign url before calling this method.
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backTitleImage:
			// Starts MainActivity before finishing, so leaving this screen always lands on the
			// main screen instead of just popping back.
			startActivity(new Intent(currentActivity, MainActivity.class));
			finishSelf();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;

		setTitle("活动详情");
		setContentView(R.layout.activity_cunli_jpush_web);

		TextView titleTextView;
		titleTextView = (TextView) findViewById(R.id.titleText);
		ImageView back = (ImageView) findViewById(R.id.backTitleImage);
		back.setOnClickListener(this);
		titleTextView.setText("活动详情");

		webView = (WebView) findViewById(R.id.webView);
		if (this.getIntent() != null) {
			// The notification's custom payload is read as a JSON string under
			// JPushInterface.EXTRA_EXTRA and mapped onto JPush by JsonUtils.fromJson2.
			extraJson = this.getIntent().getExtras()
					.getString(JPushInterface.EXTRA_EXTRA);
			pushInfo = JsonUtils.fromJson2(extraJson, JPush.class);
		}
		// Must run before initWebView, which loads whatever url holds.
		url = pushInfo.getUrl();
		initWebView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first down event of a back press is handled, so auto-repeats from a held key
		// are ignored. Returning true stops the default back handling, while other keys still
		// reach super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			startActivity(new Intent(currentActivity, MainActivity.class));
			finishSelf();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
