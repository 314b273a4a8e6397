/*
 * Shows the details of one investment project and lets the user share it. onCreate reads the
 * project number and a status code from the launching intent. initViews then binds the views and
 * sets up the top bar from that status. Every onResume sends a details request, and the response
 * goes to ProjectDetailsCallback2 together with this activity. bindDetails copies the key values
 * into fields and rebuilds the summary, tag, detail and guarantor sections. Each fill method
 * empties its container before adding rows, so a repeated load replaces rows instead of appending
 * them. The content layout is only shown once bindDetails has finished.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.zendavia.R;
import com.zendavia.fx.onekeyshare.OnekeyShare;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.ProjectDetails;
import com.zendavia.ui.view.DetailItemView;
import com.zendavia.ui.view.TopBarView;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 项目详情
 * 
 */
public class ListDetailsActivity extends BaseActivity {
	/**
	 * Set by bindDetails. fillSummary and share read rate and dueTime again, so these must be
	 * assigned before either of them runs.
	 */
	String projectNo;
	String rate;
	String dueTime;

	/**
	 * Each entry becomes one tag row in fillTags. Keys are cast to String and values are shown
	 * through toString.
	 */
	Map<String, Object> extraInfoMap;
	
	private String projectName;

	/**
	 * Shared layout params for every generated row: full width, with the height wrapped to the
	 * content. They are created in initViews, so no fill method may run before it.
	 */
	private LinearLayout.LayoutParams itemParams;

	/**
	 * Project number from the intent extra "projectNo". When it is null, onResume skips loading
	 * entirely.
	 */
	private String intentProjectNo;

	private TopBarView topBar;

	private LinearLayout contentLayout;
	private TextView titleView;
	private TextView statusView;
	private TextView joinTagView;
	private TextView balanceView;
	private TextView payAmountView;
	private TextView progressView;
	private ProgressBar progressBar;
	private TextView typeView;

	private LinearLayout tagsLayout;

	private LinearLayout summaryLayout;
	private LinearLayout detailsLayout;
	private LinearLayout insuranceLayout;

	private static Activity currentActivity;

	/**
	 * Status code from the intent extra "obj_status", or -1 when it is absent. Only initViews uses
	 * it, to choose the top bar's right-hand text.
	 */
	private int objStatus;

	private TextView activityTagView;

	String shareSuffix;

	/**
	 * The fields are stored before the fill calls because fillSummary builds its rate and term
	 * rows from rate and dueTime, not from details.
	 */
	void bindDetails(ProjectDetails details) {
		projectNo = details.getProjectNo();
		rate = details.getRate();
		dueTime = details.getDueTime();
		projectName = details.getName();
		
		titleView.setText(details.getName() + "  " + projectNo);
		
		if(details.getIsActivity() == 1) { // 活动标
			activityTagView.setVisibility(View.VISIBLE);
		} else {
			activityTagView.setVisibility(View.GONE);
		}
		
		balanceView.setText("  ¥" + CommonUtils.formatMoney(details.getBalance()));
		payAmountView.setText("  ¥" + CommonUtils.formatMoney(details.getPayAmount()));

		// The bar gets the truncated integer while the text keeps two decimals. A progress of
		// 66.666 gives a bar at 66 and the text "66.67%".
		double progress = details.getProgress();
		progressBar.setProgress((int)progress);
		progressView.setText((String.format("%.2f", details.getProgress()) + "%"));

		fillSummary(details); 
		fillTags(details);
		fillDetails(details); 
		fillInsurance(details);
		
		// Status codes map to labels: 0 not yet open, 1 or 2 join period (which also shows the
		// join tag), 4 repaying, 5 completed, and 3 or 6 withdrawn. Any other code leaves the
		// status text as it was.
		int obj_status = details.getObj_status();
		if(obj_status == 0) {
			statusView.setText("未开标");
		} else if(obj_status == 1 || obj_status == 2) { // 加入期
			joinTagView.setVisibility(View.VISIBLE);
			statusView.setText("加入期");
		} else if(obj_status == 4) {
			statusView.setText("还款中");
		} else if(obj_status == 5) {
			statusView.setText("已完成");
		} else if(obj_status == 3 || obj_status == 6) {
			statusView.setText("已撤销");
		}

		// Shown last, after every section is filled.
		contentLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * The endpoint travels in the map under "laneUrl" next to the request parameters. The reply
	 * goes to ProjectDetailsCallback2, which receives this activity.
	 */
	private void loadDetails(String projNo) {
		RequestHandler requestHandler = RequestHandler.create(this);
		HashMap<String, String> requestMap = new NullRemovingMap();
		requestMap.put("laneUrl", "http://www.finance-app.example/invest/mobile/getProjectDetails2.action");
		requestMap.put("projNo", projNo);
		requestHandler.fetch(requestMap, true, new ProjectDetailsCallback2(this));
	}

	private void initViews() {
		topBar = (TopBarView) findViewById(R.id.topbar);
		topBar.setup("标的详情", "返回", "",true, true);

		topBar.setLiftOnclick(null);
		topBar.setRightOnclick(new DetailsRefreshClickListener(this));

		// Codes 3 and 6, the same ones bindDetails labels as withdrawn, blank the right-hand text.
		// Every other code, including the -1 default, shows the share label.
		if(objStatus == 3 || objStatus == 6) {
			topBar.setRightText("");
		} else {
			topBar.setRightText("分享");
		}

		contentLayout = (LinearLayout)findViewById(R.id.layout_content);
		titleView = (TextView)findViewById(R.id.text_title);
		summaryLayout = (LinearLayout)findViewById(R.id.layout_summary);
		statusView = (TextView)findViewById(R.id.text_status);
		joinTagView = (TextView)findViewById(R.id.tag_join);
		balanceView = (TextView)findViewById(R.id.text_balance);
		payAmountView = (TextView)findViewById(R.id.text_payamount);
		progressBar = (ProgressBar)findViewById(R.id.progressbar);
		progressView = (TextView)findViewById(R.id.text_progress);
		detailsLayout = (LinearLayout)findViewById(R.id.layout_details);
		typeView = (TextView)findViewById(R.id.text_type);
		tagsLayout = (LinearLayout)findViewById(R.id.layout_tags);
		insuranceLayout = (LinearLayout)findViewById(R.id.layout_insurance);
		activityTagView = (TextView)findViewById(R.id.tag_activity);
		
		itemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Taps on the join tag are handled by InvestClickListener, which receives this activity.
		joinTagView.setOnClickListener(new InvestClickListener(this));
	}

	/**
	 * Builds three fixed rows in order: financing amount, expected rate (highlighted) and term in
	 * months. The last row hides its divider so the section has no trailing line.
	 */
	private void fillSummary(ProjectDetails details) {
		summaryLayout.removeAllViews();
		for(int i=0; i<3; i++) {
			DetailItemView detailItem = new DetailItemView(this);
			switch(i) {
			case 0:
				detailItem.setItem("融资金额", "¥" + CommonUtils.formatMoney(details.getTotalAmount()));
				break;
			case 1:
				detailItem.setItem("预期收益率", rate + "%");
				detailItem.highlightValue();
				break;
			case 2:
				detailItem.setItem("融资期限", dueTime + "个月");
				detailItem.hideDivider();
				break;
			}
			summaryLayout.addView(detailItem, itemParams);
		}
	}

	/**
	 * Builds eight fixed rows, each chosen by its loop index. Only the rate row is highlighted,
	 * and only the final memo row drops its divider.
	 */
	private void fillDetails(ProjectDetails details) {
		detailsLayout.removeAllViews();

		for(int i=0; i<8; i++) {
			DetailItemView detailItem = new DetailItemView(this);
			switch(i) {
			case 0:
				detailItem.setItem("标的名称", details.getName());
				break;
			case 1:
				detailItem.setItem("标的区域位置", details.getArea());
				break;
			case 2:
				detailItem.setItem("预期收益率", details.getRate() + "%");
				detailItem.highlightValue();
				break;
			case 3:
				detailItem.setItem("资金用途", details.getFundsUseMemo());
				break;
			case 4:
				detailItem.setItem("本次融资金额", "¥" + CommonUtils.formatMoney(details.getTotalAmount()));
				break;
			case 5:
				detailItem.setItem("本次授信额度", "¥" + CommonUtils.formatMoney(details.getCreditAmount())); // 本次授信金额
				break;
			case 6:
				String endDate = details.getEndDate();
				// Keeps at most the first 10 characters of the end date. A longer timestamp shows
				// only its leading part, and a value of 10 characters or fewer is used unchanged.
				if(endDate.length() > 10) {
					endDate = endDate.substring(0, 10);
				}
				detailItem.setItem("投资截止日期", endDate);
				break;
			case 7:
				detailItem.setItem("标的情况", details.getMemo());
				detailItem.hideDivider();
				break;
			}
			detailsLayout.addView(detailItem, itemParams);
		}
	}

	/**
	 * The product type is set before the empty check, so it appears even when there are no extra
	 * entries.
	 */
	private void fillTags(ProjectDetails details) {
		tagsLayout.removeAllViews();
		typeView.setText(details.getTypeInfo()); // 产品类型单独显示

		if (extraInfoMap == null || extraInfoMap.isEmpty()) {
			return;
		}

		Iterator iterator = extraInfoMap.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry ent = (Map.Entry)iterator.next();
			DetailItemView detailItem = new DetailItemView(this);
			String key = (String)ent.getKey();
			// The label is the part of the key after its first underscore, so a key "3_Area" shows
			// "Area". A key without an underscore gives indexOf -1, which becomes 0, so the whole
			// key is shown.
			detailItem.setItem(key.substring(key.indexOf("_") + 1, key.length()), ent.getValue().toString());
			tagsLayout.addView(detailItem, itemParams);
		}
	}

	private void fillInsurance(ProjectDetails details) {
		// With no insurance company, a single guarantor row is added with its divider hidden.
		// Otherwise the guarantor row is followed by an insurance row, and only that second row
		// hides its divider.
		insuranceLayout.removeAllViews();
		String insuranceCompany = details.getInsuranceCompany();
		if(StringUtils.isEmpty(insuranceCompany)) {
			for(int i=0; i<1; i++) {
				DetailItemView detailItem = new DetailItemView(this);
				switch(i) {
				case 0:
					detailItem.setItem("担保公司", details.getPartyD());
					break;
				}
				detailItem.hideDivider();
				insuranceLayout.addView(detailItem, itemParams);
			}
		} else {
			for(int i=0; i<2; i++) {
				DetailItemView detailItem = new DetailItemView(this);
				switch(i) {
				case 0:
					detailItem.setItem("担保公司", details.getPartyD());
					break;
				case 1:
					detailItem.setItem("保险公司", insuranceCompany);
					break;
				}
				if(i == 1) {
					detailItem.hideDivider();
				}
				insuranceLayout.addView(detailItem, itemParams);
			}
		}
	}

	/**
	 * 分享处理
	 */
	public void share() {
		// The share SDK is initialised on every call, before the share dialog is built.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize(); 

		// 标题
		oks.setTitle(getString(R.string.app_share));
		// 标题链接
		oks.setTitleUrl("http://www.finance-app.example");

		// 分享文本
		oks.setText(projectName + "，" + rate + "%的预期收益，快来看看吧！" + shareSuffix);
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl("http://www.finance-app.example");
		
		// 启动分享GUI
		oks.show(this);
	}
	
	/** On create method, view bind and init data.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The content view must be set before initViews looks up views. Both intent extras are
		// read first because initViews uses objStatus.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_details);
		currentActivity = this;
		intentProjectNo = getIntent().getStringExtra("projectNo");
		objStatus = getIntent().getIntExtra("obj_status", -1);
		initViews();
	}

	/** when activity resume to foreground.
	 * 
	 */
	@Override
	protected void onResume() {
		// Loading here instead of in onCreate refreshes the details each time the activity returns
		// to the foreground.
		if(intentProjectNo != null) {
			loadDetails(intentProjectNo);
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
