/*
 * Opens a recharge payment by POSTing the order fields of a Recharge object, received as the
 * serializable extra "SER_KEY", to a payment gateway page inside a WebView. submitPayForm builds a
 * URL-encoded form body field by field through appendParam and encodeValue, then posts it. The
 * static logoutAndFinish clears the LOGIN setting and closes the most recently created instance,
 * which onCreate records in currentActivity.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zendavia.R;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.Recharge;
import com.zendavia.utils.SettingsStore;

import org.apache.http.util.EncodingUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CunliKQWebActivity extends BaseActivity {

	static Activity currentActivity = null;
	private Recharge recharge;
	private String payUrl;
	private WebView webView;

	/**
	 * Sets LOGIN to false in SettingsStore and then finishes, but only when an instance is
	 * registered and not already finishing.
	 */
	public static void logoutAndFinish() {
		if (currentActivity != null && !currentActivity.isFinishing()) {
			SettingsStore settingsStore = SettingsStore
					.getInstance(currentActivity);
			settingsStore.setBoolean("LOGIN", false);
			currentActivity.finish();
		}
	}

	private void submitPayForm() {
		// Starts empty so that the first field appendParam writes gets no leading ampersand.
		String data = "";
		// When no Recharge was passed, nothing is posted and the WebView stays blank.
		if (recharge != null) {
			data = appendParam(data, "inputCharset", recharge.getInputCharset());
			data = appendParam(data, "pageUrl", recharge.getPageUrl());
			data = appendParam(data, "bgUrl", recharge.getBgUrl());
			data = appendParam(data, "version", recharge.getVersion());
			data = appendParam(data, "language", recharge.getLanguage());
			data = appendParam(data, "signType", recharge.getSignType());
			data = appendParam(data, "merchantAcctId",
					recharge.getMerchantAcctId());
			data = appendParam(data, "payerIdType", recharge.getPayerIdType());
			data = appendParam(data, "payerId", recharge.getPayerId());
			data = appendParam(data, "orderId", recharge.getOrderId());
			data = appendParam(data, "orderAmount", recharge.getOrderAmount());
			data = appendParam(data, "orderTime", recharge.getOrderTime());
			data = appendParam(data, "payType", recharge.getPayType());
			data = appendParam(data, "redoFlag", recharge.getRedoFlag());
			data = appendParam(data, "signMsg", recharge.getSignMsg());
			// The body is sent as UTF-8 bytes, and its fields appear in the order of the calls
			// above.
			webView.postUrl(payUrl, EncodingUtils.getBytes(data, "utf-8"));// 快钱充值业务由post请求
		}
	}

	/**
	 * Skips null or empty values. The first kept pair is written as key=value and later pairs are
	 * prefixed with "&". Example: "" with ("version","v2") gives "version=v2"; ("language","")
	 * leaves it unchanged; ("orderId","a b") then gives "version=v2&orderId=a+b".
	 */
	public String appendParam(String returnStr, String paramId,
			String paramValue) {
		if (paramValue == null) {
			return returnStr;
		}
		if (!"".equals(returnStr)) {
			if (!"".equals(paramValue)) {
				returnStr += "&" + paramId + "=" + encodeValue(paramValue);
			}
		} else {
			if (!"".equals(paramValue)) {
				returnStr = paramId + "=" + encodeValue(paramValue);
			}
		}
		return returnStr;
	}

	/**
	 * URL-encodes the value as UTF-8 so that characters such as "&" become "%26" and cannot split
	 * pairs. If the encoding is reported unsupported, the raw value is returned instead.
	 */
	static String encodeValue(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;

		// Null when the extra is missing; submitPayForm then posts nothing.
		recharge = (Recharge) getIntent().getSerializableExtra("SER_KEY");
		setTitle("充值");
		setContentLayout(R.layout.activity_cunli_kquickweb);
		payUrl = "https://www.99bill.com/mobilegateway/recvMerchantInfoAction.htm";
		webView = (WebView) findViewById(R.id.webView);
		webView.setVisibility(View.VISIBLE);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);// 支持js
		webView.setWebViewClient(new KQWebViewClient(this));
		// Must come after the WebView lookup and client setup, since it posts into webView.
		submitPayForm();
	}

}
