/*
 * Shows one investment's details, fetched by the transaction id taken from the intent extra
 * "transid". onCreate sets the layout and top bar, binds every view in initViews, and then calls
 * loadDetails, which shows the loading indicator and posts the request with the account uid and
 * transid to MyInvestDetailsCallback. showDetails fills the views from a MyInvertDetails, uses the
 * status constants to choose the label and which action areas are visible, and reveals
 * contentLayout last. Until then contentLayout keeps whatever visibility the layout gives it.
 */
package com.zendavia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.MyInvertDetails;
import com.zendavia.ui.view.TopBarView;

import java.util.HashMap;

public class CunliMyInvestDetailsAcitvity extends BaseActivity {

	LinearLayout contentLayout;
	private TextView rateText;
	private TextView amountText;
	private TextView statusText;
	private TextView investNameText;
	private ProgressBar progressBar;
	private TextView pastRateText;
	private TextView investReturnSumText;
	private TextView leftReturnSumText;
	private LinearLayout revokeLayout;
	private TextView nextReturnTimeText;
	private LinearLayout actionLayout;
	private LinearLayout detailsButtonLayout;

	/**
	 * These are final ints with constant initializers, which is what allows them to be used as
	 * case labels in showDetails.
	 */
	private final int statusJoin = 0;// 加入期
	private final int statusLocked = 1;// 锁定期
	private final int statusDone = 2;// 完成
	private final int statusRevoked = 3;// 撤销
	/**
	 * The value stays -1 until showDetails runs, and only the join-period branch assigns it.
	 */
	int currentStatus = -1;

	private void initViews() {
		contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		statusText = (TextView) findViewById(R.id.status_text);
		investNameText = (TextView) findViewById(R.id.invest_name_text);
		amountText = (TextView) findViewById(R.id.amount_text);
		rateText = (TextView) findViewById(R.id.rate_text);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		pastRateText = (TextView) findViewById(R.id.past_rate_text);
		investReturnSumText = (TextView) findViewById(R.id.invest_return_sum_tv);
		leftReturnSumText = (TextView) findViewById(R.id.left_invest__return_sum_tv);
		revokeLayout = (LinearLayout) findViewById(R.id.revoke_layout);
		nextReturnTimeText = (TextView) findViewById(R.id.next_return_time_tv);
		actionLayout = (LinearLayout) findViewById(R.id.action_layout);
		detailsButtonLayout = (LinearLayout) findViewById(R.id.details_button_layout);
	}

	private void loadDetails(String id) {
		showloading();
		HashMap<String, String> postParams = new NullRemovingMap();
		postParams.put("laneUrl", "http://www.invest.example/invest/mobile_se/getinvesting.action");
		postParams.put("uid", AppSettings.currentAccount);
		postParams.put("transid", id);
		RequestHandler handler = RequestHandler.create(this);
		handler.fetch(postParams, false, new MyInvestDetailsCallback(this));
	}


	/**
	 * With a maximum of 100 the bar shows the past rate as a percentage, but the cast truncates: a
	 * past rate of 45.8 draws 45 while the text reads "45.80%".
	 */
	public void showDetails(MyInvertDetails details) {
		progressBar.setMax(100);
		double progress = details.getPastRate();
		progressBar.setProgress((int) progress);
		investNameText.setText(details.getInvestName());
		amountText.setText("¥" + details.getAmount());
		rateText.setText(details.getRate() + "%");
		// String.format without a locale uses the device default, so the decimal separator follows
		// the device's language settings.
		pastRateText.setText(String.format("%.2f", details.getPastRate())
				+ "%");
		investReturnSumText.setText("¥" + details.getInvestReturnSum());
		leftReturnSumText.setText("¥" + details.getLeftInvestReturnSum());
		nextReturnTimeText.setText(details.getNextReturnTime());

		// Status codes other than 0 to 3 take the default branch, which changes no label or
		// visibility.
		switch (details.getStatus()) {
		case statusJoin:
			currentStatus = statusLocked;
			statusText.setText(getString(R.string.detailed_information)
					+ " (加入期)");
			actionLayout.setVisibility(View.GONE);
			break;
		case statusLocked:
			statusText.setText(getString(R.string.detailed_information)
					+ " (锁定期)");
			actionLayout.setVisibility(View.VISIBLE);
			break;
		case statusDone:
			statusText.setText(getString(R.string.detailed_information)
					+ " (完成)");
			actionLayout.setVisibility(View.GONE);
			break;
		case statusRevoked:
			statusText.setText(getString(R.string.detailed_information)
					+ " (撤销)");
			// The revoked branch hides revokeLayout and leaves actionLayout as the layout set it.
			revokeLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}

		// The listener keeps the details object it was given, so the project screen uses the data
		// that was just shown.
		detailsButtonLayout
				.setOnClickListener(new DetailsProjectClickListener(this,
						details));
		// The content is revealed only after every field has been filled, so partly filled views
		// are never shown.
		contentLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_invest_details);
		String id = getIntent().getStringExtra("transid");
		TopBarView topBarView = (TopBarView) findViewById(R.id.topbar_id);
		topBarView.setup("详细信息", "返回","", true, false);
		TopBarView barView = topBarView;
		barView.setLiftOnclick(null);
		initViews();
		loadDetails(id);
	}

}
