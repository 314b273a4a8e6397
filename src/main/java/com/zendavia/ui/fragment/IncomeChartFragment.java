/*
 * Shows an income page: three animated totals for the current user and a seven-point spline chart
 * of recent earnings, behind a loading overlay. onCreateView inflates the views and calls
 * loadData, which starts the counters once both viewReady and the inherited visibleLoaded flag
 * allow it. onActivityCreated creates earningsList and requests the income line.
 * IncomeLineCallback appends the returned values and calls drawChart, which rescales them into the
 * static dayValue fields; buildChart then pairs those fields with date labels and hands them to
 * SplineChart03View. The overlay is shown before the request and hidden one second after the
 * response through HideIncomeLoadingTask.
 */
package com.zendavia.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.dao.User;
import com.zendavia.ui.view.SplineChart03View;
import com.zendavia.ui.view.WageCountDownTimer;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class IncomeChartFragment extends PageItemFragment implements
		View.OnClickListener {

	private View rootView;// 缓存Fragment view
	private TextView totalIncomeView;
	private TextView yesterdayEarningsView;
	private TextView totalEarningsView;
	private TextView detailButton;
	private SplineChart03View splineChartView;
	private ItemClickListener itemClickListener;
	private Context appContext;
	private WageCountDownTimer yesterdayCounter;
	private WageCountDownTimer totalEarningsCounter;
	private WageCountDownTimer totalIncomeCounter;
	private LinkedList<String> chartLabels;
	private LinkedList<org.xclcharts.chart.LineData> chartLines;
	private org.xclcharts.chart.LineData chartLine;
	private Double maxValue;
	/**
	 * Static, so every instance of this fragment shares them. drawChart writes them and buildChart
	 * reads them, dayValue6 first and dayValue0 last; dayValueN holds the scaled list element N.
	 */
	public static double dayValue6 = 0.0;
	public static double dayValue5 = 0.0;
	public static double dayValue4 = 0.0;
	public static double dayValue3 = 0.0;
	public static double dayValue2 = 0.0;
	public static double dayValue1 = 0.0;
	public static double dayValue0 = 0.0;
	/**
	 * Created in onActivityCreated before the request is sent. IncomeLineCallback only appends to
	 * it, so a second successful response lands after the first while drawChart still reads
	 * indices 0 to 6.
	 */
	public ArrayList<Double> earningsList;

	private boolean viewReady;// 标示appContext,rootView是否已经初始化完成
	/**
	 * Holds the callback's parsed list while it is copied into earningsList, then is cleared.
	 */
	ArrayList<Double> newIncomeItems = null;
	/**
	 * Package-private, like loadingContainer and loadingAnimation, so ShowIncomeLoadingTask and
	 * HideIncomeLoadingTask can toggle them.
	 */
	LinearLayout loadingLayout;
	private ImageView loadingIcon;
	LinearLayout loadingContainer;
	AnimationDrawable loadingAnimation;



	private void initViews(LayoutInflater inflater) {

		rootView = inflater.inflate(R.layout.fragment_income_chart, null);
		loadingLayout = (LinearLayout) rootView.findViewById(R.id.loading_layout);
		loadingIcon = (ImageView) rootView.findViewById(R.id.loading_icon);
		// The animation resource becomes the icon's background, and the resulting
		// AnimationDrawable is kept so the show and hide tasks can start and stop it.
		loadingIcon.setBackgroundResource(R.anim.app_loading);
		loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();
		loadingContainer = (LinearLayout) rootView.findViewById(R.id.loading_container);
		totalIncomeView = ((TextView) rootView
				.findViewById(R.id.income_total_earnings_value));
		yesterdayEarningsView = ((TextView) rootView
				.findViewById(R.id.income_yesterday_earnings_value));
		totalEarningsView = ((TextView) rootView
				.findViewById(R.id.income_total_value));
		detailButton = (TextView) rootView.findViewById(R.id.btn_detail);
		splineChartView = (SplineChart03View) rootView
				.findViewById(R.id.income_spline_chart);

		detailButton.setOnClickListener(this);
	}

	/**
	 * Does nothing when DbManager has no current user. Otherwise it builds one WageCountDownTimer
	 * per total with 1000L, 10L and the stored value parsed by Double.valueOf, which throws
	 * NumberFormatException for a non-numeric string, and starts all three. The references are
	 * kept so onDestroy can cancel them.
	 */
	private void startCounters() {
		User user = DbManager.open(getActivity()).getCurrentUser();
		if (user != null) {
			yesterdayCounter = new WageCountDownTimer(1000L, 10L,
					yesterdayEarningsView, Double.valueOf(user.getYesterdayEarnings()));
			totalEarningsCounter = new WageCountDownTimer(1000L, 10L,
					totalEarningsView, Double.valueOf(user.getTotalEarnings()));
			totalIncomeCounter = new WageCountDownTimer(1000L, 10L,
					totalIncomeView, Double.valueOf(user.getTotalIncome()));
			yesterdayCounter.start();
			totalEarningsCounter.start();
			totalIncomeCounter.start();
		}
	}

	private void requestIncomeLine() {
		// showLoading runs first, so the overlay is up before any response is handled; laneUrl
		// carries the endpoint and uid the current account.
		showLoading();
		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "https://www.lending-site.example/invest/mobile_se/returnInterestLine.action");
		params.put("uid", AppSettings.currentAccount);
		RequestHandler.create(getActivity()).fetch(params, false,
				new IncomeLineCallback(this));
	}

	/**
	 * Labels run from six days before today up to today, each as two-digit month and day joined by
	 * a dot. Values are added in the same order, so dayValue0 (list element 0) sits under today's
	 * label and dayValue6 under the oldest. The dp conversions use appContext, so onCreateView
	 * must have set it.
	 */
	private void buildChart() {
		Date nowDate = new Date();
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(nowDate);
		calendar.add(Calendar.DATE, 0);
		Date today = calendar.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
		String str0 = sdf.format(today);
		// Each step moves the calendar back one more day, giving today plus the six days before
		// it.
		calendar.add(Calendar.DATE, -1);
		String str1 = sdf.format(calendar.getTime());
		calendar.add(Calendar.DATE, -1);
		String str2 = sdf.format(calendar.getTime());
		calendar.add(Calendar.DATE, -1);
		String str3 = sdf.format(calendar.getTime());
		calendar.add(Calendar.DATE, -1);
		String str4 = sdf.format(calendar.getTime());
		calendar.add(Calendar.DATE, -1);
		String str5 = sdf.format(calendar.getTime());
		calendar.add(Calendar.DATE, -1);
		String str6 = sdf.format(calendar.getTime());
		chartLabels = new LinkedList<String>();
		chartLabels.add(str6);
		chartLabels.add(str5);
		chartLabels.add(str4);
		chartLabels.add(str3);
		chartLabels.add(str2);
		chartLabels.add(str1);
		chartLabels.add(str0);
		splineChartView.setChartLabels(chartLabels);

		chartLines = new LinkedList<org.xclcharts.chart.LineData>();

		LinkedList<Double> lineList = new LinkedList<Double>();
		lineList.add(dayValue6);
		lineList.add(dayValue5);
		lineList.add(dayValue4);
		lineList.add(dayValue3);
		lineList.add(dayValue2);
		lineList.add(dayValue1);
		lineList.add(dayValue0);
		chartLine = new org.xclcharts.chart.LineData("收益曲线", lineList, Color
				.parseColor("#ffa0a2"));

		// Dots are rings with a 7 dp radius and the line is 4 dp wide; per-point labels are turned
		// off, so the anchor below is the only value text on the line.
		chartLine.setDotStyle(org.xclcharts.renderer.XEnum.DotStyle.RING);
		chartLine.setLabelVisible(false);
		chartLine.getLabelOptions().setLabelBoxStyle(org.xclcharts.renderer.XEnum.LabelBoxStyle.CAPRECT);
		chartLine.getLabelOptions().getBox().getBackgroundPaint()
				.setColor(Color.parseColor("#ff585b"));
		chartLine.getLabelOptions().getBox().setBorderLineColor(Color.parseColor("#ff585b"));
		chartLine.getDotLabelPaint().setColor(Color.parseColor("#FFFFFF"));
		chartLine.getDotPaint().setColor(Color.parseColor("#ffffff"));
		chartLine.getPlotLine().getPlotDot().setDotRadius((float) org.xclcharts.common.DensityUtil.dip2px(appContext, 7f));
		chartLine.getPlotLine().getPlotDot().setColor(Color.parseColor("#ff585b"));
		chartLine.getPlotLine().getLinePaint()
				.setStrokeWidth(org.xclcharts.common.DensityUtil.dip2px(appContext, 4f));

		chartLines.add(chartLine);
		List<org.xclcharts.renderer.info.AnchorDataPoint> myAnchors = new ArrayList<org.xclcharts.renderer.info.AnchorDataPoint>();
		// Anchor on series 0, point 6, the last point, which is today's. Its text is the raw
		// earningsList.get(0) with two decimals passed through CommonUtils.formatMoney, not the
		// rescaled value plotted there.
		org.xclcharts.renderer.info.AnchorDataPoint anchor = new org.xclcharts.renderer.info.AnchorDataPoint(0, 6, org.xclcharts.renderer.XEnum.AnchorStyle.CAPROUNDRECT,
				appContext, R.drawable.chart_shape3);
		anchor.setRoundRadius(org.xclcharts.common.DensityUtil.dip2px(appContext, 4.0f));
		anchor.setAnchor(CommonUtils.formatMoney(String.format("%.02f", earningsList.get(0))));
		anchor.setTextSize(org.xclcharts.common.DensityUtil.dip2px(appContext, 12.0f));
		anchor.setTextColor(Color.parseColor("#FFFFFF"));
		anchor.setBgColor(Color.parseColor("#ff585b"));
		anchor.setAreaStyle(org.xclcharts.renderer.XEnum.DataAreaStyle.FILL);

		myAnchors.add(anchor);
		splineChartView.setAnchor(myAnchors);
		splineChartView.setDataSource(chartLines);
	}


	@Override
	protected void loadData() {

			// Starts the counters and runs the base loadData only when viewReady is set and the
			// inherited visibleLoaded is true; otherwise it does nothing, and a later call has to
			// start them.
			if (viewReady && visibleLoaded) {
				startCounters();
				super.loadData();
			}

	}

	/**
	 * The listener receives the detail button when it is tapped; with none set, the tap is
	 * ignored.
	 */
	public void setItemClickListener(ItemClickListener listener) {
		this.itemClickListener = listener;
	}

	/**
	 * Lists with fewer than seven values are ignored, because indices 0 to 6 are read.
	 * Each point maps as (v - min) / (max - min) * max, so min goes to 0 and max stays
	 * max. With min 2 and max 6, a 4 becomes 3. Max and min are taken over the whole list.
	 */
	protected void drawChart(ArrayList<Double> lineList2) {
		if (lineList2.size() < 7) {
			return;
		}
		maxValue = Collections.max(lineList2);
		Double min = Collections.min(lineList2);
		splineChartView.setLineList(lineList2);
		// The axis spans 0 to twice the raw maximum, e.g. a max of 6 gives 0 to 12, while the
		// scaled points reach at most max plus 0.11.
		splineChartView.setAxisMax(maxValue * 2);
		splineChartView.setAxisMin(0.0);
		Double value = maxValue - min;
		// Equal max and min would make value 0 and the division NaN, so every point takes that
		// shared value instead; seven 5s plot as a flat line at 5.
		if (maxValue.equals(min)) {
			dayValue6 = min;
			dayValue5 = min;
			dayValue4 = min;
			dayValue3 = min;
			dayValue2 = min;
			dayValue1 = min;
			dayValue0 = min;
		} else {
			// Index 6 gets 0.11 added unless its raw value is exactly 0.0; with min 2 and max 6, a
			// raw 6 there gives 6.11.
			if (lineList2.get(6) != 0.0) {
				dayValue6 = (lineList2.get(6) - min) / value * maxValue
						+ 0.11;
			} else {
				dayValue6 = (lineList2.get(6) - min) / value * maxValue;
			}

			dayValue5 = (lineList2.get(5) - min) / value * maxValue;
			dayValue4 = (lineList2.get(4) - min) / value * maxValue;
			dayValue3 = (lineList2.get(3) - min) / value * maxValue;
			dayValue2 = (lineList2.get(2) - min) / value * maxValue;
			dayValue1 = (lineList2.get(1) - min) / value * maxValue;
			dayValue0 = (lineList2.get(0) - min) / value * maxValue;

			AppLog.logVerbose("lineList2.get(5)===" + String.valueOf(lineList2.get(5)));

			AppLog.logVerbose("min====" + min);
			AppLog.logVerbose("value====" + value);
			AppLog.logVerbose("max====" + maxValue);
			AppLog.logVerbose("number0==" + dayValue6 + "number1==" + dayValue5
					+ "number2==" + dayValue4 + "number3==" + dayValue3
					+ "number4==" + dayValue2 + "number5==" + dayValue1
					+ "number6==" + dayValue0);
		}

		// Runs in both branches, so labels, line and anchor are rebuilt on every drawn response.
		buildChart();
	}


	public void hideLoadingLater(){
		// new Handler() binds to the calling thread's Looper, so this must be called from a thread
		// that has one; the hide runs 1000 ms later.
		new Handler().postDelayed(new HideIncomeLoadingTask(this), 1000);
	}


	/**
	 * The overlay becomes visible at once, but the animation start is posted to loadingIcon so it
	 * runs on the UI thread once the icon is attached.
	 */
	public void showLoading(){
		loadingLayout.setVisibility(View.VISIBLE);
		loadingContainer.setVisibility(View.VISIBLE);
		loadingIcon.post(new ShowIncomeLoadingTask(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppLog.logVerbose("myIncome OnActivityCreate 调用");
		// Created before requestIncomeLine because IncomeLineCallback appends to it.
		earningsList = new ArrayList<Double>();
		requestIncomeLine();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_detail:// 详情
			if (itemClickListener != null) {
				itemClickListener.onClick(detailButton);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Set before initViews and loadData, since buildChart's dp conversions read it.
		this.appContext = getActivity();
		initViews(inflater);
		AppLog.logVerbose( "myIncome ocreate 调用");
		// viewReady has to be true before loadData, which checks it.
		viewReady = true;
		loadData();

		return rootView;
	}

	@Override
	public void onDestroy() {
		// Cancels and drops each counter startCounters created; fields that are still null, when
		// there was no user or the counters never started, are skipped.
		if (yesterdayCounter != null) {
			yesterdayCounter.cancel();
			yesterdayCounter = null;
		}
		if (totalEarningsCounter != null) {
			totalEarningsCounter.cancel();
			totalEarningsCounter = null;
		}
		if (totalIncomeCounter != null) {
			totalIncomeCounter.cancel();
			totalIncomeCounter = null;
		}
		super.onDestroy();
	}

}
