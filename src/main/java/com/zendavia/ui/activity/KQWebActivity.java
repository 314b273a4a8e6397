/*
 * Submits a payment order by POSTing a form, built from the Recharge object in the SER_KEY extra,
 * to a fixed gateway address, and shows the gateway's pages in a WebView. onCreate reads the
 * order, sets up the WebView with JavaScript and KQWebViewClient2, and then calls postPaymentForm.
 * postPaymentForm chains appendParam over the order's fields to build a key=value body joined by
 * &. finishIfAlive lets code without an instance close the page through the static
 * currentActivity.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zendavia.R;
import com.zendavia.ui.dao.Recharge;
import com.zendavia.ui.view.TopBarView;

import org.apache.http.util.EncodingUtils;

public class KQWebActivity extends Activity {

	private String url;
	private static Activity currentActivity;
	private Recharge rechargeInfo;
	private WebView webView;

	/**
	 * Finishes the remembered page unless none exists or it is already finishing. Unlike the other
	 * pages' static helpers, it leaves the LOGIN flag alone.
	 */
	public static void finishIfAlive() {
		if (currentActivity != null && !currentActivity.isFinishing()) {
			currentActivity.finish();
		}
	}

	private void postPaymentForm() {
		// Without an order object nothing is posted and the WebView stays blank.
		if (rechargeInfo != null) {
			String postParas = "";
			postParas = appendParam(postParas, "inputCharset",
					rechargeInfo.getInputCharset());
			postParas = appendParam(postParas, "pageUrl",
					rechargeInfo.getPageUrl());
			postParas = appendParam(postParas, "bgUrl", rechargeInfo.getBgUrl());
			postParas = appendParam(postParas, "version",
					rechargeInfo.getVersion());
			postParas = appendParam(postParas, "language",
					rechargeInfo.getLanguage());
			postParas = appendParam(postParas, "signType",
					rechargeInfo.getSignType());
			postParas = appendParam(postParas, "merchantAcctId",
					rechargeInfo.getMerchantAcctId());
			postParas = appendParam(postParas, "payerIdType",
					rechargeInfo.getPayerIdType());
			postParas = appendParam(postParas, "payerId", rechargeInfo.getPayerId());

			// Fields appear in the body in the order of these calls, from inputCharset through
			// signMsg.
			postParas = appendParam(postParas, "orderId", rechargeInfo.getOrderId());
			postParas = appendParam(postParas, "orderAmount",
					rechargeInfo.getOrderAmount());
			postParas = appendParam(postParas, "orderTime",
					rechargeInfo.getOrderTime());
			postParas = appendParam(postParas, "payType", rechargeInfo.getPayType());
			postParas = appendParam(postParas, "redoFlag", rechargeInfo.getRedoFlag());
			postParas = appendParam(postParas, "signMsg", rechargeInfo.getSignMsg());
			// The body is turned into UTF-8 bytes with Apache's EncodingUtils and sent as a POST
			// to the gateway address.
			webView.postUrl(url, EncodingUtils.getBytes(postParas, "utf-8"));
		}
	}

	/**
	 * Appends one pair, passing the value through CunliKQWebActivity.encodeValue. Null or empty
	 * values are skipped, and & is added only when the body already has content. For example,
	 * starting from "", inputCharset "1" gives inputCharset= plus the encoded 1, pageUrl "" is
	 * skipped, and bgUrl "b" adds &bgUrl= plus the encoded b.
	 */
	public String appendParam(String returns, String paramId,
			String paramValue) {
		if (paramValue == null) {
			return returns;
		}
		if (!"".equals(returns)) {
			if (!"".equals(paramValue)) {
				returns += "&" + paramId + "=" + CunliKQWebActivity.encodeValue(paramValue);
			}

		} else {

			if (!"".equals(paramValue)) {
				returns = paramId + "=" + CunliKQWebActivity.encodeValue(paramValue);
			}
		}
		return returns;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		rechargeInfo = (Recharge) this.getIntent().getSerializableExtra(
				"SER_KEY");
		setContentView(R.layout.activity_kq_web);
		TopBarView topBarView = (TopBarView) findViewById(R.id.topBarView);
		topBarView.setup("充值", "返回", "", true, false);
		topBarView.setLiftOnclick(null);
		url = "https://www.99bill.com/mobilegateway/recvMerchantInfoAction.htm";
		webView = (WebView) findViewById(R.id.collection_web);
		webView.setVisibility(View.VISIBLE);
		webView.getSettings().setJavaScriptEnabled(true);
		// The client is attached before postPaymentForm, so the gateway's first response is
		// already handled by KQWebViewClient2.
		webView.setWebViewClient(new KQWebViewClient2(this));
		postPaymentForm();
	}

}
