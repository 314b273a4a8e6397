/*
 * Shows the signed-in user's name, masked phone number and avatar on an account page, and routes
 * taps on its entries to the matching account activities. The values come from the SettingsStore
 * keys LoginUserName, LoginPhoneNum and LoginImage. onCreateView inflates and caches rootView.
 * onActivityCreated then runs fillUserInfo, which looks up the text and image views and registers
 * this fragment as their click listener. onResume and onHiddenChanged repeat the same reads to
 * refresh the header from the current stored values, and they rely on fillUserInfo having stored
 * the view references first; onStop writes the LOGIN flag back to SettingsStore.
 */
package com.zendavia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zendavia.R;
import com.zendavia.ui.activity.CunliAccountOverViewActivtiy;
import com.zendavia.ui.activity.CunliAccountSafeActivity;
import com.zendavia.ui.activity.CunliDayDayAssets;
import com.zendavia.ui.activity.CunliMyCommissionActivity;
import com.zendavia.ui.activity.CunliMyInvestAcitvity;
import com.zendavia.ui.activity.CunliRealNameApproveActivity;
import com.zendavia.ui.activity.CunliRepaymentPlanAcitvity;
import com.zendavia.ui.activity.CunliSelectBankCardActivity;
import com.zendavia.ui.activity.CunliSettingActivity;
import com.zendavia.ui.activity.CunliTactionRecordsAcitvity;
import com.zendavia.ui.view.CircleImageView;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.ImageOptions;
import com.zendavia.utils.SettingsStore;

public class AccountFragment extends PageItemFragment implements
		View.OnClickListener {

	private View rootView;// 缓存Fragment view
	private TextView userNameView;//用户姓名
	private TextView phoneView;//账户手机号
	private TextView dayAssetsView;//活期宝资产
	private CircleImageView avatarView;//头像
	private boolean hidden;
	private String avatarUrl;// 头像链接地址
	/**
	 * Read and reset in onStop; while it is true, the next stop stores LOGIN as false instead of
	 * true.
	 */
	private boolean loginFlag = false;// 记录登录开关

	/**
	 * Must run after onCreateView, because every lookup goes through rootView; the view fields it
	 * assigns are used without null checks by onResume and onHiddenChanged. A missing stored value
	 * leaves its view as the layout defines it.
	 */
	private void fillUserInfo() {

		userNameView = (TextView) rootView.findViewById(R.id.user_name_view);
		phoneView = (TextView) rootView.findViewById(R.id.phone_view);
		avatarView = (CircleImageView) rootView.findViewById(R.id.unknow_avatar_icon);
		((LinearLayout) rootView.findViewById(R.id.account_user_center_bar_view))
 .setOnClickListener(this);
		((TextView) rootView.findViewById(R.id.account_over_view_btn)).setOnClickListener(this);
		((TextView) rootView.findViewById(R.id.account_identify_btn)).setOnClickListener(this);
		((TextView) rootView.findViewById(R.id.account_bind_card_btn)).setOnClickListener(this);
		((TextView) rootView.findViewById(R.id.account_transaction_btn)).setOnClickListener(this);
		((TextView) rootView.findViewById(R.id.account_setting_btn)).setOnClickListener(this);
		((TextView) rootView.findViewById(R.id.account_commission_btn)).setOnClickListener(this);
		// Registered without a cast, so this entry may be any View type in the layout.
		rootView.findViewById(R.id.account_repayment_plan_btn).setOnClickListener(this);
		dayAssetsView = (TextView) rootView.findViewById(R.id.my_account_day_day_assest_view);
		dayAssetsView.setOnClickListener(this);

		String privateName = SettingsStore.getInstance(getActivity())
				.getString("LoginUserName");
		String privatePhone = SettingsStore.getInstance(getActivity())
				.getString("LoginPhoneNum");
		String loginAvatarUrl = SettingsStore.getInstance(getActivity())
				.getString("LoginImage");

		AppLog.logVerbose("LoginUserName===" + privateName + "==LoginPhoneNum===="
				+ privatePhone);
		if (privateName != null)
			userNameView.setText(privateName);
		// Keeps the first three and last four characters with four asterisks between, e.g.
		// 12345678901 becomes 123****8901; a stored value shorter than four characters makes
		// substring throw.
		if (privatePhone != null) {
			String maskedPhone = privatePhone.substring(0, 3) + "****"
					+ privatePhone.substring(privatePhone.length() - 4,
							privatePhone.length());
			phoneView.setText(maskedPhone);
		}
		// ImageLoader loads the URL into avatarView with the shared ImageOptions.displayOptions,
		// and the URL is kept in avatarUrl.
		if (loginAvatarUrl != null) {
			this.avatarUrl = loginAvatarUrl;
			if (null != avatarUrl) {
				ImageLoader.getInstance().displayImage(avatarUrl,
						avatarView, ImageOptions.displayOptions);
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		AppLog.logVerbose("Myfragment   onActivityCreated");
		// Views are bound and listeners set before the superclass call runs.
		fillUserInfo();
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		// Each case opens one activity; an id not listed falls out of the switch with no action.
		switch (v.getId()) {
		// 个人登陆账户信息
		case R.id.account_user_center_bar_view:
			Intent privateCenterIntent = new Intent(getActivity(),
					CunliAccountSafeActivity.class);
			startActivity(privateCenterIntent);

			break;
		// 账户概览
		case R.id.account_over_view_btn:
			Intent over_view_intent = new Intent(getActivity(),
					CunliAccountOverViewActivtiy.class);
			// Started through the host activity rather than the fragment, unlike the other cases.
			getActivity().startActivity(over_view_intent);
			break;
		// 实名认证
		case R.id.account_identify_btn:
			String stringShiming = SettingsStore.getInstance(getActivity())
					.getString("Ifshiming");

			// Only the exact stored value "0" opens the real-name screen; a missing value or any
			// other string goes to bank card selection and first stores IdCardClick = 1.
			if (stringShiming != null && stringShiming.equals("0")) {
				Intent intentTijiaoMessage = new Intent(getActivity(),
						CunliRealNameApproveActivity.class);
				startActivity(intentTijiaoMessage);
			} else {
				Intent intentSelectBankCardActivity = new Intent(
						getActivity(), CunliSelectBankCardActivity.class);
				SettingsStore.getInstance(getActivity()).setInt("IdCardClick", 1);
				startActivity(intentSelectBankCardActivity);
			}
			break;
		// 我的投资
		case R.id.account_bind_card_btn:
			Intent bankCardIntent = new Intent(getActivity(),
					CunliMyInvestAcitvity.class);
			startActivity(bankCardIntent);
			break;
		// 交易记录
		case R.id.account_transaction_btn:
			Intent accountTransactionIntent = new Intent(getActivity(),
					CunliTactionRecordsAcitvity.class);
			startActivity(accountTransactionIntent);
			break;
		// 设置
		case R.id.account_setting_btn:
			Intent accountSettingIntent = new Intent(getActivity(),
					CunliSettingActivity.class);
			startActivity(accountSettingIntent);
			break;
		// 佣金收益
		case R.id.account_commission_btn:
			Intent commissionIntent = new Intent(getActivity(),
					CunliMyCommissionActivity.class);
			startActivity(commissionIntent);

			break;
		case R.id.account_repayment_plan_btn:
			Intent RepaymentPlanIntent = new Intent(getActivity(), CunliRepaymentPlanAcitvity.class);
			startActivity(RepaymentPlanIntent);
			break;
		case R.id.my_account_day_day_assest_view:
			Intent DayDayAssestIntent = new Intent(getActivity(), CunliDayDayAssets.class);
			startActivity(DayDayAssestIntent);
			break;

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent and cached in rootView for fillUserInfo's lookups.
		rootView = inflater.inflate(R.layout.fragment_new_account, null);
		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean nowHidden) {
		super.onHiddenChanged(nowHidden);
		this.hidden = nowHidden;
		// Only the change to visible refreshes the header; hiding just records the state in
		// hidden.
		if (nowHidden == false) {// 显示Fragment时刷新账户信息
			// 个人登陆账户信息
			String privateName = SettingsStore.getInstance(getActivity())
					.getString("LoginUserName");
			String privatePhone = SettingsStore.getInstance(getActivity())
					.getString("LoginPhoneNum");
			String loginAvatarUrl = SettingsStore.getInstance(getActivity())
					.getString("LoginImage");

			AppLog.logVerbose("LoginUserName===" + privateName + "==LoginPhoneNum===="
					+ privatePhone);
			if (privateName != null)
				userNameView.setText(privateName);
			if (privatePhone != null) {
				String maskedPhone = privatePhone.substring(0, 3) + "****"
						+ privatePhone.substring(privatePhone.length() - 4,
								privatePhone.length());
				phoneView.setText(maskedPhone);
			}
			if (loginAvatarUrl != null) {
				this.avatarUrl = loginAvatarUrl;
				if (null != avatarUrl) {
					ImageLoader.getInstance().displayImage(avatarUrl, avatarView,
							ImageOptions.displayOptions);
				}
			}

		}
	}

	/**
	 * Refreshes the header before super.onResume. This copy of the reads and masking matches
	 * fillUserInfo and onHiddenChanged, so a change to one copy needs the same change in the
	 * others.
	 */
	@Override
	public void onResume() {
		// 个人登陆账户信息
		AppLog.logVerbose("走一遍接口");
		String privateName = SettingsStore.getInstance(getActivity())
				.getString("LoginUserName");
		String privatePhone = SettingsStore.getInstance(getActivity())
				.getString("LoginPhoneNum");
		String loginAvatarUrl = SettingsStore.getInstance(getActivity())
				.getString("LoginImage");
		AppLog.logVerbose("LoginUserName===" + privateName + "==LoginPhoneNum===="
				+ privatePhone);
		if (privateName != null)
			userNameView.setText(privateName);

		if (privatePhone != null) {
			String maskedPhone = privatePhone.substring(0, 3) + "****"
					+ privatePhone.substring(privatePhone.length() - 4,
							privatePhone.length());
			phoneView.setText(maskedPhone);
		}

		if (loginAvatarUrl != null) {
			this.avatarUrl = loginAvatarUrl;
			if (null != avatarUrl) {
				ImageLoader.getInstance().displayImage(avatarUrl, avatarView,
						ImageOptions.displayOptions);
			}
		}

		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Runs after super.onStop on every stop. With loginFlag false, its initial value, LOGIN is
		// stored true; with it true, LOGIN is stored false and the flag returns to false, so the
		// false write happens once per time the flag is set.
		if (loginFlag) {
			SettingsStore.getInstance(getActivity())
					.setBoolean("LOGIN", false);
			loginFlag = false;
		} else {
			SettingsStore.getInstance(getActivity())
					.setBoolean("LOGIN", true);
		}
	}

}
