/*
 * Shows one project's detail screen. onCreate reads the project number, status and summary fields
 * from the launching Intent, finds every view in initViews, and then requests full details with
 * loadDetails, which hands this activity to a ProjectDetailsCallback. bindDetails fills the views
 * from the ProjectDetails it receives. onResume requests the details again without the loading
 * indicator, so a fresh start sends two requests. It also restarts the countdown computed from
 * pubTime and, once per stored "SUCCESS" flag, plays a nine-frame animation. The static activity
 * field holds the latest instance and is used as the context for requests, bitmaps and dp
 * conversion.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.zendavia.R;
import com.zendavia.fx.onekeyshare.OnekeyShare;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.ProjectDetails;
import com.zendavia.ui.dao.Ranking;
import com.zendavia.ui.view.AnimationImageView;
import com.zendavia.ui.view.DetailItemView;
import com.zendavia.ui.view.NumberSeekBar;
import com.zendavia.ui.view.TimerTextView;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.DateUtils;
import com.zendavia.utils.DensityUtils;
import com.zendavia.utils.SettingsStore;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class CunliListDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView balanceText;
	/**
	 * Copied from the loaded details in bindDetails. Only written there, not read elsewhere in
	 * this class.
	 */
	String dueTime;
	/**
	 * Project number from the "projectNo" extra. A null value skips every details request in
	 * onCreate and onResume.
	 */
	private String projectNo;
	/**
	 * Value of the "obj_status" extra, -1 when absent. initViews and onCreate branch on 0, 1, 3, 4
	 * and 6. It must be read before initViews runs.
	 */
	private int status;
	private ImageView typeIcon;
	private TextView nameText;
	private TextView projNoText;
	private ImageView tagImage;

	private TextView typeText;
	private TextView dueTimeText;
	private TextView totalAmountText;
	private NumberSeekBar progressBar;
	private TextView rateText;
	private TextView payAmountText;
	private LinearLayout countdownLayout;
	private TimerTextView countdownView;
	private LinearLayout contentLayout;
	private RelativeLayout progressLayout;
	/**
	 * Cancelled and cleared in onDestroy when non-null.
	 */
	private Timer timer;
	private String pubTime;
	/**
	 * Countdown as {day, hour, minute, second}, filled by updateCountdown, or null when no
	 * countdown should be shown.
	 */
	private long[] remainTime;
	private TextView actionText;
	AnimationImageView animImageView;
	ImageView animFrameImage;
	private LinearLayout infoContainer;
	private LinearLayout.LayoutParams itemLayoutParams;
	private ImageView specialTagImage1;
	private ImageView specialTagImage2;
	private TextView rankAmountText1;
	private TextView rankNameText1;
	private TextView rankAmountText2;
	private TextView rankNameText2;
	private TextView rankAmountText3;
	private TextView rankNameText3;
	private LinearLayout rankLayout;
	/**
	 * Project number taken from the loaded details rather than the Intent. The two child screens
	 * receive it, so it is null until the first response has been bound.
	 */
	String projNo;
	private TextView rankTitleText;
	private ImageView stableTagImage1;
	private ImageView stableTagImage2;
	private ImageView creditTagImage;
	private ImageView carTagImage;
	private ImageView estateTagImage;
	private ImageView stableTagImage0;
	private View rankDivider1;
	private View rankDivider2;
	private String name;
	private double progress;
	private int isNew;
	String projectType;
	String rate;
	String url;
	private String blFlag;
	private String totalAmount;
	private ImageView activityBadgeImage;
	/**
	 * Static reference to the most recently created instance. onCreate sets it before initViews,
	 * which needs it for dpToPx.
	 */
	static Activity activity;
	/**
	 * Extra information rows shown by bindInfoRows. Each key is displayed without its prefix up to
	 * the first "_".
	 */
	Map<String, Object> infoMap;
	private TextView joinCountText;
	ProjectDetails projectDetails;

	/**
	 * Decodes a raw resource in RGB_565, which uses 2 bytes per pixel instead of 4 for ARGB_8888.
	 * For example, a 100x100 frame takes 20,000 bytes. The purgeable and shareable options are
	 * requests to the decoder and have no further effect here.
	 */
	public static Bitmap loadBitmap(Context context, int id) {
		Bitmap.Config config = Bitmap.Config.RGB_565;
		@SuppressWarnings("deprecation")
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = config;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// 读图片的流
		InputStream is = context.getResources().openRawResource(id);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
		return bitmap;
	}

	/**
	 * Copies the identifying fields, rebuilds the info rows, and fills every summary view.
	 * contentLayout is revealed only at the end, so a partial bind never becomes visible. Rate,
	 * total amount and type text come from the Intent extras, not from p.
	 */
	final void bindDetails(ProjectDetails p) {
		this.projNo = p.getProjectNo();
		this.dueTime = p.getDueTime();
		this.name = p.getName();
		this.blFlag = p.getBlFlag();

		bindInfoRows(p);
		this.nameText.setText(this.name);
		this.joinCountText.setText(p.getBuyNum() + "人已加入");// 加入人数
		this.projNoText.setText(this.projNo + " | ");
		this.typeText.setText(projectType);
		this.balanceText.setText(CommonUtils.formatMoney(p.getBalance()) + "元");
		// 设置type图标
		if (name.contains("房产")) {
			this.typeIcon.setImageResource(R.drawable.icon_type_estate);
		} else if (name.contains("信用")) {
			this.typeIcon.setImageResource(R.drawable.icon_type_credit);
		} else if (name.contains("车辆")) {
			this.typeIcon.setImageResource(R.drawable.icon_type_car);
		} else if (name.contains("企业")) {
			this.typeIcon.setImageResource(R.drawable.icon_type_estate1);
		} else if (name.contains("稳利")) {
			this.typeIcon.setImageResource(R.drawable.icon_type_stable);
		} else if (p.getProductType().equals("土地抵押贷款")) {
			this.typeIcon.setImageResource(R.drawable.icon_type_stable);
		}
		// A blFlag of "1" takes priority over every name-based tag and hides the generic tag and
		// the stable-0 tag.
		if (blFlag.equals("1")) {
			specialTagImage1.setVisibility(View.VISIBLE);
			specialTagImage2.setVisibility(View.VISIBLE);
			stableTagImage0.setVisibility(View.GONE);
			tagImage.setVisibility(View.GONE);
		} else if (name.contains("稳利")) {
			stableTagImage0.setVisibility(View.VISIBLE);
			stableTagImage1.setVisibility(View.VISIBLE);
			stableTagImage2.setVisibility(View.VISIBLE);
			tagImage.setVisibility(View.GONE);
		} else if (name.contains("信用")) {
			creditTagImage.setVisibility(View.VISIBLE);
		} else if (name.contains("车辆")) {
			carTagImage.setVisibility(View.VISIBLE);
		} else if (name.contains("房产") || p.getName().contains("企业")) {
			estateTagImage.setVisibility(View.VISIBLE);
		} else if (p.getProductType().equals("土地抵押贷款")) {
			tagImage.setVisibility(View.GONE);
			stableTagImage1.setVisibility(View.VISIBLE);
			stableTagImage2.setVisibility(View.VISIBLE);
		}
		
		if(p.getIsActivity()==1){
			this.activityBadgeImage.setVisibility(View.VISIBLE);
		}else{
			this.activityBadgeImage.setVisibility(View.GONE);
		}
		// The ranking block is shown only with exactly three entries. Two or four entries hide the
		// title, the list and both dividers.
		if (p.getTop() != null && p.getTop().size() == 3) {
			rankTitleText.setVisibility(View.VISIBLE);
			rankLayout.setVisibility(View.VISIBLE);
			rankDivider1.setVisibility(View.VISIBLE);
			rankDivider2.setVisibility(View.VISIBLE);
			Ranking ranking1 = p.getTop().get(0);
			Ranking ranking2 = p.getTop().get(1);
			Ranking ranking3 = p.getTop().get(2);
			rankAmountText1.setText(CommonUtils.formatMoney(ranking1
					.getTotalAmount()) + "元");
			rankNameText1.setText(ranking1.getNikeName());
			rankAmountText2.setText(CommonUtils.formatMoney(ranking2
					.getTotalAmount()) + "元");
			rankNameText2.setText(ranking2.getNikeName());
			rankAmountText3.setText(CommonUtils.formatMoney(ranking3
					.getTotalAmount()) + "元");
			rankNameText3.setText(ranking3.getNikeName());
		} else {
			rankTitleText.setVisibility(View.GONE);
			rankLayout.setVisibility(View.GONE);
			rankDivider1.setVisibility(View.GONE);
			rankDivider2.setVisibility(View.GONE);
		}
		this.rateText.setText(rate);
		this.totalAmountText.setText(CommonUtils.formatMoney(totalAmount));
		this.payAmountText.setText(CommonUtils.formatMoney(p.getPayAmount())
				+ "元");
		this.dueTimeText.setText(p.getDueTime());
		this.progress = p.getProgress();
		// The cast truncates: a progress of 99.7 shows as 99. The progress area is hidden only
		// when the value equals exactly 100.
		this.progressBar.setProgress((int) progress);
		if (p.getProgress() == 100) {
			this.progressLayout.setVisibility(View.GONE);
		}
		this.contentLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * firstLoad controls the loading indicator and is passed on to the callback. onCreate passes
	 * true; onResume passes false for a silent refresh.
	 */
	private void loadDetails(String item, boolean firstLoad) {
		if (firstLoad) {
			showloading();
		}
		RequestHandler rh = RequestHandler.create(activity);

		// The endpoint is carried in the parameter map under "laneUrl", alongside "projNo".
		HashMap<String, String> params = new NullRemovingMap();
		String laneUrl = "http://www.lending.example/invest/mobile/getProjectDetails2.action";
		params.put("laneUrl", laneUrl);
		params.put("projNo", item);
		rh.fetch(params, false, new ProjectDetailsCallback(this, firstLoad));

	}

	/**
	 * Clears the container first, so a repeated bind after the onResume refresh replaces the rows
	 * instead of appending duplicates. Rows appear in the map's iteration order.
	 */
	private void bindInfoRows(ProjectDetails p) {
		this.infoContainer.removeAllViews();

		if (this.infoMap == null || this.infoMap.isEmpty()) {
			return;
		}

		for (Map.Entry<String, Object> row : this.infoMap.entrySet()) {
			DetailItemView diView = new DetailItemView(this);
			String mKey = row.getKey();
			// Keeps the text after the first "_": "2_利率" becomes "利率". A key with no "_" gives
			// indexOf -1, so the substring starts at 0 and the whole key is kept.
			mKey = mKey.substring(mKey.indexOf("_") + 1, mKey.length());
			diView.setItem(mKey, row.getValue().toString());
			this.infoContainer.addView(diView, this.itemLayoutParams);
		}
	}

	/**
	 * Plays four frames at 100 ms intervals. After 500 ms, which is five intervals, it calls
	 * gonelayout and stops and hides the animation view.
	 */
	private void startLoadingAnimation() {
		animImageView.setVisibility(View.VISIBLE);
		ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
		Bitmap bitmap1 = loadBitmap(activity, R.drawable.animation1);
		Bitmap bitmap2 = loadBitmap(activity, R.drawable.animation2);
		Bitmap bitmap3 = loadBitmap(activity, R.drawable.animation3);
		Bitmap bitmap4 = loadBitmap(activity, R.drawable.stableflag);
		bitmaps.add(bitmap1);
		bitmaps.add(bitmap2);
		bitmaps.add(bitmap3);
		bitmaps.add(bitmap4);
		animImageView.setInterval(100);
		animImageView.setArrayImageBitmaps(bitmaps);

		new Handler().postDelayed(new Runnable() {
			public void run() {
				AppLog.logVerbose("show_loading");
				gonelayout();
				animImageView.setVisibility(View.GONE);
				animImageView.stopAnimation();
			}
		}, 500);
	}

	/**
	 * Looks up and styles every view that bindDetails and onResume later touch, so it must run
	 * before either of them. Status-dependent visibility is set here once.
	 */
	private void initViews() {
		setTitle("标的详情");
		TextView btn_right = getbtn_right();
		btn_right.setOnClickListener(new ListDetailsRetryClickListener(this));
		// For status 3 or 6 the right button keeps its click listener but shows no text.
		if (status == 3 || status == 6) {
			btn_right.setText("");
		} else {
			btn_right.setText("分享");
		}
		this.animFrameImage = (ImageView) findViewById(R.id.animationframeimage);
		this.countdownView = (TimerTextView) findViewById(R.id.timerview);
		this.countdownLayout = (LinearLayout) findViewById(R.id.countdownLayout);
		if (status == 0) {
			this.countdownLayout.setVisibility(View.VISIBLE);
		} else {
			this.countdownLayout.setVisibility(View.GONE);
		}
		this.contentLayout = (LinearLayout) findViewById(R.id.contentLayout);

		this.nameText = (TextView) findViewById(R.id.name);
		this.projNoText = (TextView) findViewById(R.id.projectNomotber);
		this.dueTimeText = (TextView) findViewById(R.id.duetime);
		this.progressLayout = (RelativeLayout) findViewById(R.id.progressLayout);
		this.rankTitleText = (TextView) findViewById(R.id.rankTitle);
		this.rankLayout = (LinearLayout) findViewById(R.id.rank2_4Layout);
		this.rankAmountText1 = (TextView) findViewById(R.id.rankAmount0);
		this.rankNameText1 = (TextView) findViewById(R.id.rankName0);
		this.rankAmountText2 = (TextView) findViewById(R.id.rankAmount1);
		this.rankNameText2 = (TextView) findViewById(R.id.rankName1);
		this.rankAmountText3 = (TextView) findViewById(R.id.rankAmount2);
		this.rankNameText3 = (TextView) findViewById(R.id.rankName2);
		this.stableTagImage1 = (ImageView) findViewById(R.id.stable_name_picture1);
		this.stableTagImage2 = (ImageView) findViewById(R.id.stable_name_picture2);
		// 预期收益
		this.rateText = (TextView) findViewById(R.id.rate);
		this.actionText = (TextView) findViewById(R.id.action);
		// For any status other than 1, the progress area is hidden here. bindDetails never makes
		// it visible again.
		if (status == 1) {
			this.actionText.setVisibility(View.VISIBLE);
		} else {
			this.progressLayout.setVisibility(View.GONE);
			this.actionText.setVisibility(View.GONE);
		}
		TextView tv = (TextView) findViewById(R.id.viewmoreDetails);// 查看更多详细
		tv.setOnClickListener(this);
		this.totalAmountText = (TextView) findViewById(R.id.totalamount);
		this.payAmountText = (TextView) findViewById(R.id.payamount);
		this.progressBar = (NumberSeekBar) findViewById(R.id.seekBar);
		// Text size, bar padding and text padding are converted from dp to pixels through the
		// static activity context.
		this.progressBar.setTextSize(DensityUtils.dpToPx(activity, 11f));
		this.progressBar.setTextColor(Color.WHITE);
		this.progressBar.setBarPadding(
				DensityUtils.dpToPx(activity, 2f), // 左
				DensityUtils.dpToPx(activity, 10f), // 上
				DensityUtils.dpToPx(activity, 2f), // 右
				DensityUtils.dpToPx(activity, 10f));// 下
		this.progressBar.setTextPadding(0, 1);
		this.progressBar.setTextOffset(-5, 0);

		this.typeIcon = (ImageView) findViewById(R.id.nameicon);
		this.infoContainer = (LinearLayout) findViewById(R.id.projectinfo_container);
		// 设置tag标签
		this.stableTagImage0 = (ImageView) findViewById(R.id.stable_name_picture0);
		this.tagImage = (ImageView) findViewById(R.id.name_picture);
		this.creditTagImage = (ImageView) findViewById(R.id.credit_name_picture);
		this.typeText = (TextView) findViewById(R.id.type);
		this.estateTagImage = (ImageView) findViewById(R.id.estate_name_picture);
		this.carTagImage = (ImageView) findViewById(R.id.car_name_picture);
		this.specialTagImage1 = (ImageView) findViewById(R.id.special_name_picture1);
		this.specialTagImage2 = (ImageView) findViewById(R.id.special_name_picture2);
		this.rankDivider1 = findViewById(R.id.rank_division1);
		this.rankDivider2 = findViewById(R.id.rank_division2);
		this.activityBadgeImage=(ImageView)findViewById(R.id.activity_badge);

		this.balanceText = (TextView) findViewById(R.id.surplusamount);
		this.itemLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.actionText.setOnClickListener(new ListDetailsPlayClickListener(
				this));
	}

	/**
	 * Initialises ShareSDK before building the share dialog. With name "A" and rate "8.5", the
	 * text reads "A，8.5%的预期收益，快来看看吧！".
	 */
	public void showShare() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setTitle(getString(R.string.app_name));
		oks.setTitleUrl(url);
		oks.setText(name + "，" + rate + "%的预期收益，快来看看吧！");
		oks.setImageUrl("http://www.lending.example/invest/style/images/logo300.png");
		oks.setUrl(url);
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(url);
		oks.show(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// The extra key "projNo" matches the key that CunliListMoreDetailsActivity reads.
		case R.id.viewmoreDetails:// 查看更多详细
			intent = new Intent(activity, CunliListMoreDetailsActivity.class);
			intent.putExtra("projNo", projNo);
			startActivity(intent);
			break;

		case R.id.joinCount:// 加入人数
			intent = new Intent(activity, CunliJoinRecordAcitvity.class);
			intent.putExtra("projNo", projNo);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Sets the layout, then the static activity, then reads the extras, and only after that calls
	 * initViews. initViews depends on both status and activity.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_cunli_details);
		activity = this;
		this.joinCountText = (TextView) findViewById(R.id.joinCount);
		animImageView = (AnimationImageView) findViewById(R.id.animationimageview);

		this.pubTime = this.getIntent().getStringExtra("pubTime");
		this.projectNo = this.getIntent().getStringExtra("projectNo");
		this.status = this.getIntent().getIntExtra("obj_status", -1);
		this.totalAmount = this.getIntent().getStringExtra("totalAmount");
		this.projectType = getIntent().getStringExtra("projectType");
		this.rate = getIntent().getStringExtra("rate");
		this.isNew = getIntent().getIntExtra("isNew", -1);
		initViews();
		// Status 4 plays the short loading animation. That path hides the layout through its
		// delayed callback rather than immediately.
		if (status == 4) {// 显示loading动画
			startLoadingAnimation();
		} else {
			this.animFrameImage.setVisibility(View.GONE);
			this.animImageView.setVisibility(View.GONE);
			gonelayout();
		}
		this.joinCountText.setOnClickListener(this);
		if (projectNo != null) {
			loadDetails(projectNo, true);
		}
	}

	/**
	 * The timer is cancelled before the superclass teardown, and the field is cleared so it cannot
	 * be cancelled twice.
	 */
	@Override
	protected void onDestroy() {
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String format = formatter.format(new Date());
		AppLog.logVerbose("endTime==" + pubTime + "format==" + format);
		// The countdown is derived from pubTime through updateCountdown. The formatted current
		// time is passed along and logged.
		updateCountdown(pubTime, format);
		if (remainTime != null) {
			this.countdownView.setTimes(remainTime);
			// Only starts the view if it is not already running, so repeated resumes do not start
			// a second countdown.
			if (!this.countdownView.isRunning()) {
				this.countdownView.startCountdown();
			}
		} else {
			this.countdownLayout.setVisibility(View.GONE);
			this.countdownLayout.invalidate();
		}

		String success = SettingsStore.getInstance(activity).getString(
				"SUCCESS");
		// The flag is reset to "0" before the animation plays, so each setting of "SUCCESS" plays
		// it only once.
		if (success != null && success.equals("1")) {
			SettingsStore.getInstance(activity).setString("SUCCESS", "0");
			visiblelayout();
			visibleAnimView();
			ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
			Bitmap bitmap1 = loadBitmap(CunliListDetailsActivity.activity,
					R.drawable.congradtions_1);
			Bitmap bitmap2 = loadBitmap(CunliListDetailsActivity.activity,
					R.drawable.congradtions_2);
			Bitmap bitmap3 = loadBitmap(CunliListDetailsActivity.activity,
					R.drawable.congradtions_3);
			Bitmap bitmap4 = loadBitmap(CunliListDetailsActivity.activity,
					R.drawable.congradtions_4);
			Bitmap bitmap5 = loadBitmap(CunliListDetailsActivity.activity,
					R.drawable.congradtions_5);
			Bitmap bitmap6 = loadBitmap(CunliListDetailsActivity.activity,
					R.drawable.congradtions_6);
			Bitmap bitmap7 = loadBitmap(CunliListDetailsActivity.activity,
					R.drawable.congradtions_7);
			Bitmap bitmap8 = loadBitmap(CunliListDetailsActivity.activity,
					R.drawable.congradtions_8);
			Bitmap bitmap9 = loadBitmap(CunliListDetailsActivity.activity,
					R.drawable.congradtions_9);
			bitmaps.add(bitmap1);
			bitmaps.add(bitmap2);
			bitmaps.add(bitmap3);
			bitmaps.add(bitmap4);
			bitmaps.add(bitmap5);
			bitmaps.add(bitmap6);
			bitmaps.add(bitmap7);
			bitmaps.add(bitmap8);
			bitmaps.add(bitmap9);
			returnImageView(bitmaps);
			// After 2 s the animation is stopped only while the view is still visible, and then
			// the layout and the animation view are hidden.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					AppLog.logVerbose("show_loading");
					if (CunliListDetailsActivity.this.animImageView
							.getVisibility() == View.VISIBLE) {
						animImageView.stopAnimation();
					}
					gonelayout();
					goneAnimView();
				}
			}, 2000);
		}
		if (projectNo != null) {
			AppLog.logVerbose("========走遍登录");
			loadDetails(projectNo, false);
		}
		super.onResume();
	}

	/***
	 * 倒计时函数
	 */
	public void updateCountdown(String startTime, String endTime) {
		// Splits the seconds until startTime into days, hours, minutes and seconds. For example,
		// 90061 s gives 1 day, 90061 % 86400 = 3661 → 1 hour, 90061 % 3600 = 61 → 1 minute, and
		// 90061 % 60 = 1 second.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long time = 0;
		try {
			time = DateUtils.millisUntil(startTime) / 1000;
			if (time > 0) {
				long day = time / (24 * 3600);
				long hour = (time % (24 * 3600)) / 3600;
				long minute = time % 3600 / 60;
				long second = time % 60;
				AppLog.logVerbose("second1==" + second);
				AppLog.logVerbose("between1111==" + time + "day1==" + day
						+ "hour1==" + hour + "minute1==" + minute + "second1=="
						+ second);
				if (day == 0 && hour == 0 && minute == 0 && second == 0) {
					this.remainTime = null;
				} else {
					this.remainTime = new long[] { day, hour, minute, second };
				}
			} else {
				this.countdownLayout.setVisibility(View.GONE);
				this.countdownLayout.invalidate();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
