/*
 * Shows a home screen for an investment listing: a top area chosen by the server response and a
 * paged list loaded ten records per request. onCreateView inflates the layout and list footer,
 * onActivityCreated creates the shared items list and then binds the views, and onResume or
 * un-hiding resets to page 1 and calls loadData. handleFeatureResponse parses each reply, fills
 * the top area and adds rows to items, which the FeatureAdapter displays. The reminder layout
 * toggles an AlarmManager alarm keyed by projectKey, with a per-key preference recording whether
 * one is pending.
 */
package com.zendavia.ui.fragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zendavia.MainActivity;
import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.activity.CunliTtyListDetailsActivity;
import com.zendavia.ui.adapter.FeatureAdapter;
import com.zendavia.ui.dao.Feature;
import com.zendavia.ui.dao.FeatureItem;
import com.zendavia.ui.dao.ttyInvest;
import com.zendavia.ui.receiver.AlarmReceiver;
import com.zendavia.ui.view.pulltorefresh.base.Mode;
import com.zendavia.ui.view.pulltorefresh.custompulltorefresh.Pull2RefreshListView;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.DateUtils;
import com.zendavia.utils.JsonUtils;
import com.zendavia.utils.SettingsStore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;

public class HotProjectFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener {
	private ImageView                 topImage;
	private ImageView                 loadingImage;
	private MainActivity              mainActivity;
	private TextView                  footerText;
	private FrameLayout               topFrame;
	private LinearLayout              detailLayout;
	LinearLayout                      loadingLayout;
	LinearLayout                      loadingContainer;
	private ProgressBar               footerProgress;
	/**
	 * Shared with the adapter by reference; created in checkFirstBoot, so it must exist before
	 * initViews passes it to setItems.
	 */
	private List<FeatureItem>          items = null;
	private ArrayList<FeatureItem>     featureItems;
	private RelativeLayout            notifyLayout;
	private View                      rootView;
	private View                      footerView;
	private View                      stateView;
	private Timer                     timer;
	private TextView                  tipText;
	private TextView                  countdownText;
	private TextView                  rateText;
	private TextView                  amountText;
	private TextView                  statusText;
	private SettingsStore             prefs;
	private String                    topImageUrl;
	private String                    projectKey;
	private String                    ttyTime;
	
	boolean                           isAlarmSet = false;
	private boolean                   hidden;
	private boolean                   notifyEnabled;
	private int                       objStatus;
	/**
	 * Always prints two decimals, so a rate of 8.5 shows as "8.50".
	 */
	DecimalFormat                     rateFormat = new DecimalFormat("0.00");
	/**
	 * Set in onScroll and compared with the adapter count in onScrollStateChanged to detect that
	 * the list end is visible.
	 */
	private int                       lastVisibleItem = 0;
	/**
	 * Set when a page returns fewer than 10 rows, and cleared whenever loading restarts from page
	 * 1.
	 */
	boolean                           noMoreData = false;
	boolean                           loadingMore = false;
	/**
	 * One-based page number sent as page.currentPage; a value of 1 also makes
	 * handleFeatureResponse replace the list instead of appending to it.
	 */
	int                               page = 1;
	Pull2RefreshListView              listView;
	private FeatureAdapter            adapter;


	int                               progressMax;
	int                               progressCount;
	ProgressBar                       progressBar;
	AnimationDrawable                 loadingAnimation;
	Runnable                          progressRunnable;
	
	Handler                           progressHandler = new ProgressHandler(this);
	private Handler                   refreshHandler = new RefreshHandler(this);

	/**
	 * 初始化页面元素
	 * @param view
	 */
	private void initViews(View view) {
		// All of these lookups read from rootView, so onCreateView must have run first.
		loadingLayout = (LinearLayout)view.findViewById(R.id.loadingLayout);
		loadingImage = (ImageView)view.findViewById(R.id.loadingImage);
		loadingImage.setBackgroundResource(R.anim.animfile);
		// The animation is read back from the background that was just set, so its type depends on
		// R.anim.animfile.
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
		loadingContainer = (LinearLayout)view.findViewById(R.id.loading_container);

		tipText = (TextView)view.findViewById(R.id.tip_text);
		detailLayout = (LinearLayout)view.findViewById(R.id.item_layout);
		topImage = (ImageView)view.findViewById(R.id.top_image);
		topFrame = (FrameLayout)view.findViewById(R.id.top_frame);
		stateView = view.findViewById(R.id.item_state);
		statusText = (TextView)view.findViewById(R.id.item_statetext);
		amountText = (TextView)view.findViewById(R.id.item_amount);
		countdownText = (TextView)view.findViewById(R.id.item_countdowntext);
		notifyLayout = (RelativeLayout)view.findViewById(R.id.item_notifylayout);
		
		notifyLayout.setOnClickListener(this);
		progressBar = (ProgressBar)view.findViewById(R.id.item_progressbar);
		rateText = (TextView)view.findViewById(R.id.item_rate);
		listView = (Pull2RefreshListView)view.findViewById(R.id.recomend_listview);

		adapter = new FeatureAdapter(mainActivity);
		// The adapter holds the same list object that handleFeatureResponse later clears and
		// fills, so notifyDataSetChanged is enough to refresh it.
		adapter.setItems(items);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		detailLayout.setOnClickListener(this);
		
		// BOTH enables pull-down and pull-up gestures, which are both routed to
		// PullRefreshListener with this fragment.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new PullRefreshListener(this));

	}

	/**
	 * 获取产品特色数据
	 */
	void loadData(boolean showLoading)
	{
			if(showLoading)	
				showLoading();
			// With no network the footer shows a "no network" message, and the overlay is hidden
			// after a delay only if this call showed it.
			if(!CommonUtils.isNetworkAvailable(getActivity()))
			{
				 footerProgress.setVisibility(View.GONE);
				 footerText.setText("没有网络");
				 if(showLoading)
					 delayHideLoading();
			}else
			{
				// State 2 hides the footer spinner and blanks its text while the request runs.
				showFooterState(2);
				String laneUrl;
				HashMap<String, String> hashMap = new NullRemovingMap();
				laneUrl = "https://www.lender.example/invest/mobile/getinvestprojects.action";
				hashMap.put("laneUrl", laneUrl);
				hashMap.put("page.currentPage", String.valueOf(page));
				// The page size of 10 matches the under-10 test in handleFeatureResponse and the
				// count/10 page arithmetic in onScrollStateChanged.
				hashMap.put("page.recordsPerPage", "10");
				// The callback receives showLoading as well, so it can match the overlay that this
				// call showed.
				RequestHandler.create(mainActivity).fetch(hashMap, true,new ProjectLoadCallback(this,showLoading));
			}
	}

	private void checkFirstBoot() {
		// Runs before initViews, so the adapter always receives a non-null list.
		items = new ArrayList<FeatureItem>();
		boolean firstBootMark = prefs.getBoolean("firstboot");
		if(firstBootMark)
		{
			// The flag is true on first boot, so the visible-hint path runs once and the stored
			// flag is then cleared.
			setUserVisibleHint(firstBootMark);
			prefs.setBoolean("firstboot", false);
		}
	}

	private void scheduleNotify()
	{
		notifyEnabled = SettingsStore.getInstance(getActivity()).getBoolean("isShowNotifi");
		if(notifyEnabled){
			Intent intent = new Intent(getActivity(),AlarmReceiver.class);
			// The action is projectKey and the request code is 0, so cancelNotify builds an equal
			// PendingIntent and cancels this same alarm.
			intent.setAction(projectKey);
			PendingIntent pi = PendingIntent.getBroadcast(getActivity(), 0, intent, 0);
			try {
				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(System.currentTimeMillis());
				c.setTimeZone(TimeZone.getTimeZone("GMT+8"));
				// The millisecond delay to ttyTime minus 30 minutes (1,800,000 ms), in seconds.
				// For example, 7,200,000 ms until opening gives 5,400,000 / 1000 = 5400 s, which
				// is 90 minutes from now.
				long days = (DateUtils.millisUntil(ttyTime) - 1800000L)/1000L;
				// Adding seconds moves the instant by exactly that amount, so the time zone set
				// above does not change the alarm time.
				c.add(Calendar.SECOND, (int) days);
				AlarmManager alarm = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
				AppLog.logVerbose("AlarmManager   =  "+alarm);
				alarm.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 *  点计获得情况下的状态界面
	 * @param status
	 */
	public void updateStatusViews(int status) {

		// Branches on the objStatus field that handleFeatureResponse sets just before calling. 1
		// is the pre-open state with the reminder button, 2 shows "financing in progress" and 3
		// shows "sold out"; other values leave the views unchanged.
		switch (objStatus) {
		case 1:
			// The stored value defaults to true and becomes false after a reminder is scheduled,
			// so the countdown label appears only while a reminder is pending.
			isAlarmSet =  prefs.getBooleanDefaultTrue(projectKey);
			showEarnCountdown(!isAlarmSet);
			tipText.setVisibility(View.VISIBLE);
			notifyLayout.setVisibility(View.VISIBLE);
			notifyLayout.setBackgroundResource(R.drawable.item_state_bg);
			statusText.setVisibility(View.GONE);
			break;
		case 2:
			tipText.setVisibility(View.GONE);
			statusText.setText("融资中");
			statusText.setVisibility(View.VISIBLE);
			statusText.setBackgroundResource(R.drawable.item_state_bg);
			notifyLayout.setVisibility(View.GONE);
			break;
		case 3:
			tipText.setVisibility(View.GONE);
			statusText.setText("已售罄");
			statusText.setVisibility(View.VISIBLE);
			statusText.setBackgroundResource(R.drawable.item_state_bg);
			notifyLayout.setVisibility(View.GONE);
			break;
		}

	}

	/**
	 *  解析数据
	 * @param jsonStr
	 */
	public void handleFeatureResponse(String jsonStr) 
	{
		Feature feature = JsonUtils.fromJson2(jsonStr, Feature.class);
		// Only a result code of "0" is processed; a null parse or any other code leaves the views
		// and list unchanged.
		if(feature != null && feature.getResult().equals("0"))
		{
			featureItems = feature.getList();
			ttyInvest ttyinvest = feature.getTtyInvest();
			int toptype = feature.getTopFlag();
			topImageUrl = feature.getTopImage();
			// topFlag chooses the top area: 0 hides it, 1 shows the project summary and 2 shows a
			// server image.
			switch (toptype) 
			{
			case 0:
				topFrame.setVisibility(View.GONE);
				break;
			case 1:
				if(ttyinvest != null)
				{
					// The summary frame is visible only when tty_status is 0, but the fields below
					// are filled either way.
					if(ttyinvest.getTty_status()==0)
					{
						topFrame.setVisibility(View.VISIBLE);
						stateView.setVisibility(View.VISIBLE);
						detailLayout.setVisibility(View.VISIBLE);
					}else
					{
						topFrame.setVisibility(View.GONE);
						stateView.setVisibility(View.GONE);
						detailLayout.setVisibility(View.GONE);
					}
					tipText.setText("开标时间  " + ttyinvest.getTty_time());
					progressMax = ttyinvest.getTty_progress();
					// The counter starts at -1 before the runnable is posted, and progressMax
					// holds the target value from the response.
					progressCount = -1;
					progressRunnable = new ProgressRunnable(this);
					progressHandler.post(progressRunnable);
					objStatus = ttyinvest.getObj_status();
					updateStatusViews(objStatus);
					// A fixed key, so the reminder preference and the alarm action are shared by
					// every project shown here.
					projectKey = "daydayprojectNo";
					ttyTime = ttyinvest.getTty_time();
					rateText.setText(rateFormat.format(ttyinvest.getTty_rate()));
					amountText.setText(CommonUtils.formatMoney(ttyinvest.getTty_amount()));	
				}else
				{
					topFrame.setVisibility(View.GONE);
					stateView.setVisibility(View.GONE);
					detailLayout.setVisibility(View.GONE);
				}
				break;
			case 2:
				AppLog.logVerbose("===================image");
				topFrame.setVisibility(View.VISIBLE);
				detailLayout.setVisibility(View.GONE);
				topImage.setVisibility(View.VISIBLE);
				if(topImageUrl != null)
					ImageLoader.getInstance().displayImage(topImageUrl, topImage);
				break;
			default:
				break;
			}

			if(featureItems!=null){
				// A short page marks the end of the data, so scrolling triggers no further paging
				// until a reload resets the flag.
				if (featureItems.size() < 10) {
					noMoreData = true;
				}
				if(featureItems.size() > 0)
				{
					if (page == 1)
					{
						// Page 1 replaces the old rows, which keeps a pull-down or resume reload
						// from duplicating entries.
						items.clear();
					}
					items.addAll(featureItems);
					adapter.notifyDataSetChanged();
					// Sends message 0 to RefreshHandler 1.5 s after the rows are added.
					refreshHandler.sendEmptyMessageDelayed(0, 1500);
					// Clears the parsed list only after its rows have been copied into items.
					featureItems.clear();
				}

			}
		}
	}

	public void showEarnCountdown(boolean nflag) 
	{
		// A false argument leaves the label text unchanged.
		if (nflag)
			countdownText.setText(" 赚钱倒计时");
	}

	public void cancelNotify() {
		Intent intent = new Intent(getActivity(),AlarmReceiver.class);
		intent.setAction(projectKey);
		PendingIntent pi = PendingIntent.getBroadcast(getActivity(), 0, intent, 0);
		AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
		am.cancel(pi);
		AppLog.showShortToast(getActivity(), "添加提醒已取消");
	}

	/**
	 * Codes: 1 "load more", 2 blank, 3 "all loaded", 4 "no data"; every case hides the spinner and
	 * any other code changes nothing.
	 */
	public void showFooterState(int statu)
	{
		if(statu == 1)
		{
			footerProgress.setVisibility(View.GONE);
			footerText.setText("载入更多");
		}else if(statu == 2)
		{
			footerProgress.setVisibility(View.GONE);
			footerText.setText("");
		}else if(statu == 3)
		{
			footerProgress.setVisibility(View.GONE);
			footerText.setText("已是全部");
		}else if(statu == 4)
		{
			footerProgress.setVisibility(View.GONE);
			footerText.setText("没有数据");
		}
	}
	public void delayHideLoading()
	{
		// The one-second delay keeps the loading animation on screen briefly even when the request
		// fails at once.
		new Handler().postDelayed(new HideLoadingRunnable(this), 1000);
	}

	/**
	 *     显示加载动画
	 */
	public void showLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		loadingContainer.setVisibility(View.VISIBLE);
		// Posting to the image view defers the runnable to its message queue instead of running it
		// during this call.
		loadingImage.post(new ShowLoadingRunnable(this));
	}
	
	
	
	//===========================创建fragment===========================//

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppLog.logVerbose("onActivityCreated============");
		checkFirstBoot();
		initViews(rootView);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.item_layout:
			Intent intent = new Intent(getActivity(),CunliTtyListDetailsActivity.class);
			// The detail screen gets the status through the shared preference store, not through
			// intent extras.
			SettingsStore.getInstance(getActivity()).setInt("obj_status", objStatus);
			getActivity().startActivity(intent);
			break;
		case R.id.item_notifylayout:	//添加提醒
			AppLog.logVerbose("点击添加提醒");
			isAlarmSet = SettingsStore.getInstance(getActivity()).getBooleanDefaultTrue(projectKey);
			// True means no reminder is pending, so this branch schedules one and stores false;
			// the else branch cancels the alarm and stores true again.
			if(isAlarmSet)
			{
				showEarnCountdown(isAlarmSet);
				isAlarmSet = !isAlarmSet;
				SettingsStore.getInstance(getActivity()).setBoolean(projectKey, isAlarmSet);
				AppLog.showShortToast(getActivity(), "添加提醒已成功");
				scheduleNotify();
			}else
			{
				showEarnCountdown(isAlarmSet);
				isAlarmSet = !isAlarmSet;
				SettingsStore.getInstance(getActivity()).setBoolean(projectKey, isAlarmSet);
				cancelNotify();
			}
			break;
		default:
			break;
		}
	}
	@Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = (MainActivity)getActivity();
		prefs = SettingsStore.getInstance(getActivity());		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null parent skips the container's layout parameters for the root view.
		rootView = inflater.inflate(R.layout.home_fragment, null);
		// The footer is inflated here so that footerText and footerProgress exist before onResume
		// calls loadData.
		footerView = View.inflate(mainActivity, R.layout.footerview, null);
		footerText = (TextView)footerView.findViewById(R.id.foot);
		footerProgress = (ProgressBar)footerView.findViewById(R.id.progressbar);
		AppLog.logVerbose("MainFragment  onCreateView = 调用SetAdapter  ");
		return rootView;
	}

	@Override
	public void onDestroy() {
		AppLog.logVerbose("Fragment====================== Destroy");
		// The timer is stopped and released only if one was created.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
		// Coming back into view restarts from page 1 with the loading overlay, like onResume.
		if(!hidden){
			noMoreData = false;
			page = 1;
			loadData(true);	
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		AppLog.logVerbose("hotfragment===========onresume");
		noMoreData = false;
		page = 1;
		loadData(true);
		AppSettings.currentAccount = SettingsStore.getInstance(mainActivity).getString("");
		AppSettings.isLoggedIn =  SettingsStore.getInstance(mainActivity).getBoolean(AppSettings.loginFlagKey);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) 
	{
		// Index of the last visible row minus 2. For example, first 15 plus visible 7 gives 20,
		// which matches an adapter holding 20 rows.
		lastVisibleItem = firstVisibleItem + visibleItemCount -2;

	}

	/**
	 *   当且仅当 列表不处于滚动状态，且最后一个数据可见时 加载更多
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) 
	{
		int itemsLastIndex = adapter.getCount();
		//			是否需要加载数据
		AppLog.logVerbose("itemsLastIndex=="+itemsLastIndex);
		// Paging only happens when more data may exist, scrolling has stopped and the end of the
		// list is visible.
		if (!noMoreData
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& lastVisibleItem == itemsLastIndex)
		{
			AppLog.logVerbose("adapter.getCount()="+adapter.getCount());
			// Derives the next page from rows already loaded: 20 rows give 20/10 + 1 = 3.
			page = adapter.getCount()/10 + 1;
			loadingMore = true;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		AppLog.logError("MainFragment  setUserVisibleHint =   "+isVisibleToUser );
		if (isVisibleToUser)
		{
			AppLog.logVerbose("fragment加载数据");
			// Only a true hint creates a RequestHandler, and the framework's own handling runs
			// afterwards in both cases.
			RequestHandler.create(mainActivity);
		}
		super.setUserVisibleHint(isVisibleToUser);
	}


}
