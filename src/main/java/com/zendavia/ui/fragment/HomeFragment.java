/*
 * Home tab of MainActivity: a looping banner carousel, a grid menu of shortcuts, and scan and more
 * buttons in the header. onCreateView inflates the root and caches the host as MainActivity, then
 * onActivityCreated binds views, builds the menu and requests carousel data through RequestHandler
 * with a CarouselCallback. onResume copies the account and login flag from SettingsStore into
 * AppSettings, and the scan button and most menu entries send a logged-out user to
 * CunliLoginAcitvity instead. The more button opens a popup that dims the window until
 * HomeDismissListener restores it.
 */
package com.zendavia.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zendavia.MainActivity;
import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.activity.CaptureActivity;
import com.zendavia.ui.activity.CunliAccountOverViewActivtiy;
import com.zendavia.ui.activity.CunliKnowCunliListActivity;
import com.zendavia.ui.activity.CunliLoginAcitvity;
import com.zendavia.ui.activity.CunliMentionNowAcitvity;
import com.zendavia.ui.activity.CunliMoreActivity;
import com.zendavia.ui.activity.CunliRealNameApproveActivity;
import com.zendavia.ui.activity.CunliRechargeAcitvity;
import com.zendavia.ui.activity.CunliRepaymentPlanAcitvity;
import com.zendavia.ui.activity.CunliSetAutomaticBidActivity;
import com.zendavia.ui.activity.CunliTactionRecordsAcitvity;
import com.zendavia.ui.adapter.ImageTextAdapter;
import com.zendavia.ui.adapter.LoopImageAdapter;
import com.zendavia.ui.dao.MainImageUrl;
import com.zendavia.ui.dao.User;
import com.zendavia.ui.view.CircleFlowIndicator;
import com.zendavia.ui.view.NoScrollGridView;
import com.zendavia.ui.view.ViewFlow;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.DensityUtils;
import com.zendavia.utils.ResourceUtil;
import com.zendavia.utils.SettingsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/*
 * 首页
 */
public class HomeFragment extends PageItemFragment implements View.OnClickListener {
	private ViewFlow bannerFlow = null; // 轮播图
	private LoopImageAdapter bannerAdapter = null;
	private CircleFlowIndicator bannerIndicator = null;
	
	private NoScrollGridView menuGrid;
	private ImageView moreButton;

	private ImageView scanButton;
	private View rootView;
	MainActivity mainActivity;
	private boolean hidden;

	private Timer refreshTimer;
	List<String> menuItems; // 菜单数据

	private LinearLayout firstPopupItem;
	private LinearLayout secondPopupItem;
	PopupWindow popupWindow;
	private SettingsStore preferences;
	private User user;
	List<MainImageUrl> bannerItems = null;
	public List<String> imageUrls = null; // 轮播图片url集合
	public List<String> titles = null;// 轮播图标题集合
	private int currentIndex = 0;
	int bannerCount;
	ImageTextAdapter menuAdapter;

	/**
	 * laneUrl names the endpoint; the reply goes to a CarouselCallback that is given this
	 * fragment.
	 */
	private void loadBanners(RequestHandler requestHandler) {
		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "https://service.example/invest/mobile/getcarousels.action");
		requestHandler.fetch(params, false, new CarouselCallback(this));
	}

	int menuCount = 6;

	/**
	 * Builds the carousel from imageUrls and titles, which must already hold the banner data;
	 * length sets both the side buffer and the indicator's dot count, and setTimeSpan receives
	 * 4500.
	 */
	final void setupBanner(int length) {
		bannerAdapter = new LoopImageAdapter(mainActivity, imageUrls, titles).setLoop(true);
		bannerFlow.setAdapter(bannerAdapter);
		bannerFlow.setmSideBuffer(length);
		AppLog.logVerbose("设置圆点============="+length);
		bannerIndicator.setCircleFlowIndicator(length);
		bannerFlow.setFlowIndicator(bannerIndicator);
		bannerFlow.setTimeSpan(4500);
		// The start index is a whole multiple of length, far from zero: 3 banners give position
		// 3000.
		bannerFlow.setSelection(length * 1000); // 设置初始位置
		bannerFlow.startAutoScroll();
	}

	/**
	 * Needs rootView from onCreateView; the three banner lists start empty here.
	 */
	private void initViews() {
		bannerItems = new ArrayList<MainImageUrl>();
		imageUrls = new ArrayList<String>();
		titles = new ArrayList<String>();
		//-----------------banner初始化---------------------------
		bannerFlow = (ViewFlow) rootView.findViewById(R.id.banner_flow);
		bannerIndicator = (CircleFlowIndicator) rootView.findViewById(R.id.flowIndicator);

		scanButton = (ImageView) rootView.findViewById(R.id.home_iv_scan);
		moreButton = (ImageView) rootView.findViewById(R.id.home_iv_more);
		scanButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
	}

	private void initMenu() {
		menuItems = new ArrayList<String>();
		menuGrid = (NoScrollGridView) rootView.findViewById(R.id.menu_grid);
		// Labels come from R.array.menu_home; menuItems starts empty and is passed to the adapter
		// along with them.
		String[] items = ResourceUtil.getStringArray2(mainActivity, R.array.menu_home);
		menuAdapter = new ImageTextAdapter(mainActivity, items, menuItems);
		menuGrid.setAdapter(menuAdapter);
		menuGrid.setOnItemClickListener(new ListItemClickListener(this));
	}
	
	//-----------------loadUserInfo------------------------------------
	private void loadUserInfo() {
		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "https://service.example/invest/mobile/getUserInfo.action");
		// uid comes from AppSettings.currentAccount, which onResume refreshes from SettingsStore;
		// SellInfoCallback receives the reply.
		params.put("uid", AppSettings.currentAccount);
		RequestHandler requestHandler = RequestHandler.create(getActivity());
		requestHandler.fetch(params, true, new SellInfoCallback(this));
	}

	/**
	 * Maps a grid position to a screen: 0 switches MainActivity to tab 1, 1 to 6 need a login, 7
	 * and 8 always open, and other positions do nothing. For example, position 1 with a logged-in
	 * user and Ifshiming equal to "0" opens CunliRealNameApproveActivity rather than the recharge
	 * screen.
	 */
	public void onMenuItemClick(int position) {
		Intent intent = null;
		String re=SettingsStore.getInstance(getActivity()).getString("Ifshiming");
		
		switch (position) {
		case 0:// 选购

			mainActivity.switchTab(1);

			break;
		case 1:// 充值
			if (!AppSettings.isLoggedIn) {
				intent = new Intent(mainActivity, CunliLoginAcitvity.class);
			} else {
				if(re!=null && re.equals("0"))
					intent =new  Intent(mainActivity,CunliRealNameApproveActivity.class);
				else
				intent = new Intent(mainActivity, CunliRechargeAcitvity.class);
			}

			break;
		case 2:// 提现
			if (!AppSettings.isLoggedIn) {
				intent = new Intent(mainActivity, CunliLoginAcitvity.class);
			} else {
				if(re!=null && re.equals("0"))
				{
					intent =new Intent(mainActivity,CunliRealNameApproveActivity.class);
				}else
				intent = new Intent(mainActivity, CunliMentionNowAcitvity.class);
			}

			break;
		case 3:// 回款计划
			if (!AppSettings.isLoggedIn) {
				intent = new Intent(mainActivity, CunliLoginAcitvity.class);
			} else
				intent = new Intent(mainActivity, CunliRepaymentPlanAcitvity.class);
			break;
		case 4:
			if (!AppSettings.isLoggedIn) {
				intent = new Intent(mainActivity, CunliLoginAcitvity.class);
			} else
				intent = new Intent(mainActivity, CunliAccountOverViewActivtiy.class);

			break;
		case 5: // 设置自动投资
			if (!AppSettings.isLoggedIn) {
				intent = new Intent(mainActivity, CunliLoginAcitvity.class);
			} else
				intent = new Intent(mainActivity, CunliSetAutomaticBidActivity.class);
			break;
		case 6: // 交易记录
			if (!AppSettings.isLoggedIn) {
				intent = new Intent(mainActivity, CunliLoginAcitvity.class);
			} else
				intent = new Intent(mainActivity, CunliTactionRecordsAcitvity.class);
			break;
		case 7: // 平台介绍
			intent = new Intent(mainActivity, CunliKnowCunliListActivity.class);

			break;
		case 8:// 更多
			intent = new Intent(mainActivity, CunliMoreActivity.class);
			break;
		default:
			break;
		}
		// Position 0 and unmatched positions leave intent null, so nothing is started.
		if (intent != null) {
			mainActivity.startActivity(intent);
		}
	}

	/**
	 * Must be called after popupWindow is assigned. It dims the host window to 0.8 and installs
	 * HomeDismissListener, which sets alpha back to 1.0 on dismiss.
	 */
	protected void setupPopupWindow() {
		ColorDrawable cd = new ColorDrawable(0x000000);
		// onClick replaces this background with popup_window_background right after this method
		// returns.
		popupWindow.setBackgroundDrawable(cd);
		WindowManager.LayoutParams params2 = getActivity().getWindow().getAttributes();
		params2.alpha = 0.8f;
		getActivity().getWindow().setAttributes(params2);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new HomeDismissListener(this));
	}

	// ***********************************FragmentLifecycle_START***************************************************
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so rootView and mainActivity are set when the views and menu
		// are bound here.
		initViews();
		initMenu();
		AppLog.logVerbose("HomeFragment________________onActivityCreated");
		loadBanners(RequestHandler.create(mainActivity));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_iv_scan:
			if (!AppSettings.isLoggedIn) {
				startActivity(new Intent(mainActivity, CunliLoginAcitvity.class));
			} else {
				startActivity(new Intent(mainActivity, CaptureActivity.class));
			}
			break;
		case R.id.home_iv_more:
			// Dismissing an earlier popup first also runs its dismiss listener and restores the
			// window alpha.
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			View view2 = View.inflate(getActivity(), R.layout.more_pop, null);
			// 点击其他地方取消POPWindow
			popupWindow = new PopupWindow(view2, DensityUtils.dpToPx(mainActivity, 114), DensityUtils.dpToPx(mainActivity, 96), true);
			setupPopupWindow();
			popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_window_background));
			// Anchored under the more button, shifted 60 dp left and 6 dp up.
			popupWindow.showAsDropDown(v, -DensityUtils.dpToPx(mainActivity, 60), -DensityUtils.dpToPx(mainActivity, 6));
			// 设置popupwindow中空间的单击事件
			firstPopupItem = (LinearLayout) view2.findViewById(R.id.more_first_popup_item);
			firstPopupItem.setOnClickListener(new FirstPopupItemListener(this));
			secondPopupItem = (LinearLayout) view2.findViewById(R.id.more_second_popup_item);
			secondPopupItem.setOnClickListener(new LoginEntryClickListener(this));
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
		user = DbManager.open(getActivity()).getCurrentUser();
		
		rootView = inflater.inflate(R.layout.fragment_home, null);
		// The host must be MainActivity or this cast throws; onMenuItemClick relies on it for
		// switchTab.
		mainActivity = (MainActivity) getActivity();
		preferences = SettingsStore.getInstance(getActivity());
		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
		// Each time the fragment is shown again, user info is requested anew; hiding it only
		// records the flag.
		if (!hidden) {
			loadUserInfo();
			AppLog.logVerbose(" HomeFragment  onHiddenChanged========");
		}
	}

	@Override
	public void onPause() {
		// Dismissing on pause triggers HomeDismissListener, so the window is not left dimmed.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		AppLog.logVerbose(" HomeFragment  onResume========");
		// These globals feed the login checks in onMenuItemClick and onClick and the uid sent by
		// loadUserInfo.
		AppSettings.currentAccount = SettingsStore.getInstance(mainActivity).getString("");
		AppSettings.isLoggedIn = SettingsStore.getInstance(mainActivity).getBoolean(AppSettings.loginFlagKey);
	}

	@Override
	public void onStop() {
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
		super.onStop();
	}
	Timer scrollTimer=new Timer();
	Timer bannerTimer=new Timer();
}
