/*
 * Displays an event page in a WebView. onCreate reads the jumpurl extra, then configures and loads
 * it through setupWebView; a progress dialog can be shown and hidden around loading. Downloads can
 * be handed to an outside viewer, or written to external storage and opened with an intent typed
 * from the file extension. onResume also accepts ACTION_VIEW intents whose query selects a project
 * detail or registration screen. Back and each redirect finish the latest instance through the
 * static reference and clear the stored LOGIN flag.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zendavia.ui.base.BaseActivity;
import com.zendavia.utils.SettingsStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 活动Web页面
 * 
 */
public class CunliHDWebActivity extends BaseActivity implements
		DownloadListener {

	private static Activity activity;
	private WebView webView;
	private String url;
	ProgressDialog progressDialog;

	/**
	 * Acts on the static instance, so it finishes whichever web page was created last, not
	 * necessarily the caller.
	 */
	public static void clearLoginAndFinish() {
		if (activity != null && !activity.isFinishing()) {
			SettingsStore.getInstance(activity).setBoolean("LOGIN",
					false);
			activity.finish();
		}
	}

	private String getMimeType(File openFile) {
		String mimetype = "*/*";
		String fName = openFile.getName();
		String end = fName.substring(fName.lastIndexOf(".") + 1,
				fName.length()).toLowerCase();
		if (end.equals("pdf")) {
			mimetype = "application/pdf";
		} else if (end.equals("m4a") || end.equals("mp3") || end.equals("mid")
				|| end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
			mimetype = "audio/*";
		} else if (end.equals("3gp") || end.equals("mp4")) {
			mimetype = "video/*";
		} else if (end.equals("jpg") || end.equals("gif") || end.equals("png")
				|| end.equals("jpeg") || end.equals("bmp")) {
			mimetype = "image/*";
		} else if (end.equals("apk")) {
			mimetype = "application/vnd.android.package-archive";
		}

		return mimetype;
	}

	/**
	 * 设置webView
	 */
	private void setupWebView() {
		webView.setVisibility(View.VISIBLE);
		webView.getSettings().setJavaScriptEnabled(true);
		// This client replaces the PlainWebViewClient set in onCreate, because setupWebView runs
		// afterwards.
		webView.setWebViewClient(new HDWebViewClient(this));

		WebSettings webseting = webView.getSettings();
		webseting.setLoadWithOverviewMode(true);
		webseting.setUseWideViewPort(true);
		webseting.setJavaScriptCanOpenWindowsAutomatically(true);
		webseting.setLightTouchEnabled(true);
		webseting.setBuiltInZoomControls(true);
		webseting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webseting.setUseWideViewPort(true);
		webseting.setLoadWithOverviewMode(true);
		webseting.setSavePassword(false);
		webseting.setSaveFormData(true);
		webseting.setJavaScriptEnabled(true);
		webseting.setGeolocationEnabled(true);
		webseting.setDomStorageEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.requestFocus();
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// url comes from the jumpurl extra, which onCreate reads just before calling this method.
		webView.loadUrl(url);
	}

	/**
	 * 显示等待对话框
	 */
	final void showProgress() {
		// A second call while a dialog exists does nothing, so only one dialog is open at a time.
		// hideProgress clears the field, so the next call builds a fresh dialog.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("正在加载 ，请等待...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnDismissListener(new HDWebDismissListener(this));
			progressDialog.show();
		}
	}

	/**
	 * 隐藏等待对话框
	 */
	final void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Builds a view intent using getMimeType's type. FLAG_ACTIVITY_NEW_TASK lets it be started
	 * from a non-activity context.
	 */
	public Intent buildOpenFileIntent(File outFile) {
		Uri uri = Uri.fromFile(outFile);
		String type = getMimeType(outFile);
		Intent viewFile = new Intent(Intent.ACTION_VIEW);
		viewFile.addCategory(Intent.CATEGORY_DEFAULT);
		viewFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		viewFile.setDataAndType(uri, type);
		return viewFile;
	}

	public void saveToExternalStorage(String fileName, InputStream is) {
		// Writes only when external storage is mounted; otherwise the stream is left unread and
		// nothing is written.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File sdCardDir = Environment.getExternalStorageDirectory();
			File outFile = new File(sdCardDir, fileName);
			FileOutputStream fos;
			try {
				fos = new FileOutputStream(outFile);
				// Copies in 2048-byte chunks until read returns -1, writing only the bytes
				// actually read each time.
				byte[] buffer = new byte[2048];
				int byteRead = 0;
				while ((byteRead = is.read(buffer)) != -1) {
					fos.write(buffer, 0, byteRead);
				}
				fos.flush();
				fos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setTitle("活动详情");
		setContentLayout(R.layout.cunli_webview_hdxq);
		webView = (WebView) findViewById(R.id.hdxq_webView);
		webView.setDownloadListener(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.requestFocus();
		webView.setWebViewClient(new PlainWebViewClient(this));
		// A WebView keeps one download listener, so this replaces the activity registered a few
		// lines above.
		webView.setDownloadListener(new HDWebDownloadListener(this));
		url = getIntent().getStringExtra("jumpurl");
		setupWebView();
	}

	/**
	 * Hands the download URL to whatever app handles ACTION_VIEW for it.
	 */
	public void onDownloadStart(final String url, final String userAgent,
			final String contentDisposition, final String mimetype,
			final long contentLength) {
		Uri uri = Uri.parse(url);
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(i);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled here. It consumes the key and finishes through the
		// static reference instead of going back in web history.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			CunliHDWebActivity.clearLoginAndFinish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onResume() {
		super.onResume();
		// 通过Action过滤，得到我们自己想要的Intent
		final Intent intents = getIntent();
		if (Intent.ACTION_VIEW.equals(intents.getAction())) {
			Uri uri = intents.getData(); // 获取Uri对象
			if (uri != null) {
				// 获取数据
				String projectNo = uri.getQueryParameter("pregectNo");
				String type = uri.getQueryParameter("type");
				if (type != null) {
					// The project detail route needs both the type and a project number, while
					// register.action needs only the type. Any other type leaves this page open.
					if (type.equals("getProjectDetails2.action")
							&& projectNo != null) {
						Intent intent2 = new Intent(CunliHDWebActivity.this,
								ListDetailsActivity.class);
						intent2.putExtra("projectNo", projectNo);
						startActivity(intent2);
						CunliHDWebActivity.clearLoginAndFinish();

					} else if (type.equals("register.action")) {
						// 跳转到注册页面
						Intent intent2 = new Intent(CunliHDWebActivity.this,
								RegisteredAcitvity.class);
						startActivity(intent2);
						CunliHDWebActivity.clearLoginAndFinish();
					}
				}
			}

		}
	}

}
