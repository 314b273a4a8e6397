/*
 * Asset tab that shows balance, investing amount, total assets and matured income for the current
 * user, animating each figure with a WageCountDownTimer. onCreateView inflates the layout, sets
 * visibleFlag and calls loadData, which starts the counters only when the inherited visibleLoaded
 * flag is also true. The refresh button is forwarded to a ViewClickListener set by the host.
 */
package com.zendavia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.ui.dao.User;
import com.zendavia.ui.view.WageCountDownTimer;
import com.zendavia.utils.AppLog;

/**
 * 资产
 * 
 */
public class AssetFragment extends PageItemFragment implements View.OnClickListener {

	private View rootView;
	private TextView balanceView;
	private TextView investingView;
	private TextView assetView;
	private TextView matureIncomeView;
	private Button refreshButton;
	/**
	 * Set true once onCreateView has bound the views, so loadData never starts counters against
	 * null text views.
	 */
	private boolean visibleFlag;

	private void initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.activity_assets, null);
		balanceView = (TextView) rootView.findViewById(R.id.balance);
		investingView = (TextView) rootView.findViewById(R.id.inverting);
		assetView = (TextView) rootView.findViewById(R.id.asset);
		matureIncomeView = (TextView) rootView.findViewById(R.id.income);
		refreshButton = (Button) rootView.findViewById(R.id.refreshBtn);
		refreshButton.setOnClickListener(this);
	}

	private void startCounters() {
		// Reads the current user from the local database; with no user, no counter starts.
		User user = DbManager.open(getActivity()).getCurrentUser();
		if(user != null){
			// Each timer gets 1000L, 10L and its target view. Double.parseDouble throws
			// NumberFormatException for a non-numeric string and NullPointerException for null, so
			// every amount field must hold a number.
			WageCountDownTimer ts = new WageCountDownTimer(1000L, 10L, balanceView, Double.parseDouble(user.getBalance()));
			WageCountDownTimer tsb = new WageCountDownTimer(1000L, 10L, investingView, Double.parseDouble(user.getInvestingProperty()));
			WageCountDownTimer tsc = new WageCountDownTimer(1000L, 10L, assetView, Double.parseDouble(user.getAssetAmount()));
			WageCountDownTimer tsd = new WageCountDownTimer(1000L, 10L, matureIncomeView, Double.parseDouble(user.getMatureIncome()));
			ts.start();
			tsb.start();
			tsc.start();
			tsd.start();
			AppLog.logVerbose("在activity创建时已加载");
		}
	}

	@Override
	protected void loadData() {
		// Both flags must be true; visibleLoaded comes from PageItemFragment, and super.loadData
		// runs only after the counters start.
		if (visibleFlag && visibleLoaded) {
			startCounters();
			super.loadData();
		}
	}

	private ViewClickListener baseListener;

	public void setListener(ViewClickListener listener) {
		this.baseListener = listener;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.refreshBtn:
			if (baseListener != null) {
				// The refresh button itself is passed as the clicked view; with no listener set,
				// the click is ignored.
				baseListener.onClick(refreshButton);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		initView(inflater);
		visibleFlag = true;
		loadData();
		return rootView;
	}
}
