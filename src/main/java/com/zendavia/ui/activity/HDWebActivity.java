/*
 * Hosts an activity page in a WebView and also receives view intents that carry a data URI.
 * onCreate loads the jumpurl extra when it is present. onResume reads the type and pregectNo query
 * parameters of a view intent and forwards the user to project details or to registration. Every
 * forward ends with clearLoginAndFinish, which acts through the static currentActivity set in
 * onCreate.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zendavia.R;
import com.zendavia.ui.view.TopBarView;
import com.zendavia.utils.SettingsStore;

public class HDWebActivity extends Activity {

	private String url;
	private static Activity currentActivity;
	private WebView webView;

	private void loadWebPage() {
		webView.setVisibility(View.VISIBLE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new HDWebViewClient2(this));
		webView.loadUrl(url);
	}
	
	/**
	 * Clears the stored LOGIN flag and finishes the remembered instance. It skips both when there
	 * is no instance or it is already finishing.
	 */
	public static void clearLoginAndFinish() {
		if (currentActivity != null && !currentActivity.isFinishing()) {
			SettingsStore.getInstance(currentActivity).setBoolean("LOGIN", false);
			currentActivity.finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		setContentView(R.layout.activity_collection_web);
		TopBarView topBarView = (TopBarView) findViewById(R.id.topBarView);
		topBarView.setup("活动", "返回", "", true, false);
		topBarView.setLiftOnclick(null);

		webView = (WebView) findViewById(R.id.collection_web);
		url = this.getIntent().getStringExtra("jumpurl");
		// With no jumpurl extra, nothing is loaded and the WebView stays empty.
		if (url != null) {
			loadWebPage();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Intent intent = getIntent();
		String action = intent.getAction();
		if (Intent.ACTION_VIEW.equals(action)) {
			Uri uri = intent.getData();
			
			if (uri != null) {
				String projectNo = uri.getQueryParameter("pregectNo");
				String contentType = uri.getQueryParameter("type");
				if (contentType != null ){
					
					// Project details need both the matching type and a pregectNo value. For
					// example, type=getProjectDetails2.action&pregectNo=P1 opens
					// ListDetailsActivity with projectNo P1, while the same type without a number
					// does nothing.
					if (contentType.equals("getProjectDetails2.action")
							&& projectNo != null) {
						
						Intent intent1 = new Intent(
								HDWebActivity.this, ListDetailsActivity.class);
						intent1.putExtra("projectNo", projectNo);
						startActivity(intent1);
						// Besides finishing this page, this sets LOGIN to false in SettingsStore.
						clearLoginAndFinish();
					}else if (contentType.equals("register.action")){
						Intent intent1 = new Intent(HDWebActivity.this,
								RegisteredAcitvity.class);
						startActivity(intent1);
						clearLoginAndFinish();
					}
				}
				
			}
		}
		
	}
	
	
}
