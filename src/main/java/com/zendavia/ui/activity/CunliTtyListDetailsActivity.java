/*
 * Detail screen for a TTY product. onCreate looks up the views and applies the stored obj_status:
 * the countdown is hidden unless it is 1, and the invest button is hidden unless it is 2. It then
 * requests asset statistics and project details; onResume repeats both requests without a loading
 * indicator. bindDetails takes a TtyDetails and fills the texts, amounts, progress and a three-row
 * info section, and starts a countdown to the product time. The invest button leads to login,
 * real-name approval or the play screen, depending on login state and the assetStatistics field.
 * When the PLAYSUCCESS preference is 1, onResume resets it and shows a nine-frame animation that
 * is hidden again after two seconds.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.zendavia.R;
import com.zendavia.fx.onekeyshare.OnekeyShare;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.GetAssetsAtistics;
import com.zendavia.ui.dao.TtyDetails;
import com.zendavia.ui.view.AnimationImageView;
import com.zendavia.ui.view.InfoRow;
import com.zendavia.ui.view.NumberSeekBar;
import com.zendavia.ui.view.ReboundScrollView;
import com.zendavia.ui.view.TimerTextView;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.DensityUtils;
import com.zendavia.utils.SettingsStore;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;

public class CunliTtyListDetailsActivity extends BaseActivity implements View.OnClickListener {
	
	private ReboundScrollView scrollView;
	private AnimationImageView animView;
	private TextView nameText, rateText, investCountText, amountText,
			investedText, balanceText,statusText;
	private NumberSeekBar progressBar;
	private LinearLayout infoContainer,amountLayout,rateLayout,countdownLayout;
	
	private TimerTextView countdownText;
	private LinearLayout.LayoutParams itemLayoutParams;
	
	private int progress,objStatus;
	TtyDetails details;
	
	private TextView joinRecordView;
	private String detailUrl = "http://www.lending.example/invest/invest/invest_tty_detail.action";

	GetAssetsAtistics assetStatistics;
	
	private RelativeLayout investLayout;
	LinearLayout rootLayout;
	private static Activity activeInstance;
	
	final Timer timer = new Timer();
	private String currentTime,ttyTime;
	private long[] countdownTimes;
	private long diffSeconds = 0;
	private long days;
	private long hours;
	private long minutes;
	private long seconds;

	/**
	 * Decodes the raw resource as RGB_565, which takes two bytes per pixel instead of four for
	 * ARGB_8888, halving the memory used by each animation frame.
	 */
	public static Bitmap loadBitmap(Context context, int id) {
		Bitmap bm = null;
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;

		// 获取资源图片
		InputStream is = context.getResources().openRawResource(id);
		bm = BitmapFactory.decodeStream(is, null, opt);
		return bm;
	}
	
	/**
	 * Null details leave the screen unchanged. The countdown compares the device clock, formatted
	 * as text, with the product's time string; when no countdown array is set, the countdown row
	 * is hidden.
	 */
	void bindDetails(TtyDetails details){
		
		if (details != null) {
			currentTime = formatNow();
			ttyTime = details.getTty_time();
			computeCountdown(ttyTime,currentTime);
			if (countdownTimes!=null) {
				countdownText.setTimes(countdownTimes);
				if (!countdownText.isRunning()) {
					countdownText.startCountdown();
				}	
			}else {
				countdownLayout.setVisibility(View.GONE);
				countdownLayout.invalidate();
			}
			nameText.setText(details.getTty_name());
			// The rate is parsed as a double and shown with two decimals, so "6.8" becomes 6.80; a
			// non-numeric rate throws NumberFormatException.
			rateText.setText(String.format("%.02f",Double.valueOf(details.getTty_rate())));
			investCountText.setText(details.getInvest_count());
			joinRecordView.setText(details.getInvest_count()+"人已加入");
			
			amountText.setText(CommonUtils.formatMoney(details.getTty_amount()));
			balanceText.setText(CommonUtils.formatMoney(details.getTty_balance())+"元");
			
			// Invested amount is the total minus the remaining balance: 1000000 and 250000.5 give
			// 749999.50, which is then formatted as money.
			String investedAmount = String.format("%.02f",(Double.valueOf(details.getTty_amount())-Double.valueOf(details.getTty_balance())));
			investedText.setText(CommonUtils.formatMoney(investedAmount)+"元");
			
			fillInfoRows(details);
			progress = details.getTty_progress();
			progressBar.setProgress(progress);
			
			// Only a fully subscribed product, with progress exactly 100, hides the invest button.
			if (progress==100) {
				investLayout.setVisibility(View.GONE);
			}
			// The title bar's right button is reused as the share button every time details are
			// bound.
			TextView shareText = getbtn_right();
			shareText.setText("分享");
			shareText.setOnClickListener(new DetailsClickListener(this));	
		}
	}
	
	private void loadDetails(boolean showLoading) {

		if (showLoading) {
			showloading();
		}

		HashMap<String, String> params = new NullRemovingMap();

		params.put("laneUrl", "http://www.lending.example/invest/mobile/getTTYProjectDetails.action");

		RequestHandler.create(this).fetch(params, false,new DetailsCallback(this, showLoading));
	}
	
	private String formatNow(){
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
        return dateFormat.format(now);
	}
	
	/**
	 * Old rows are removed first, so repeated loads from onCreate and onResume do not pile up. The
	 * loop builds rows for name, term and use of funds, and only the last row hides its divider.
	 */
	private void fillInfoRows(TtyDetails object) {
		infoContainer.removeAllViews();
		InfoRow infoRow;
		for (int i = 0; i < 3; ++i) {
			infoRow = new InfoRow(this);
			switch (i) {
			case 0:
				infoRow.setItem("标的名称", object.getTty_name());
				break;
			case 1:
				infoRow.setItem("投资期限", object.getTty_due());
				break;
			case 2:
				infoRow.setItem("资金用途", object.getTty_for());
				infoRow.hideDivider();
				break;
			default:
				break;
			}
			infoContainer.addView(infoRow, itemLayoutParams);
		}
	}
	
	private void loadAssetStatistics() {

		HashMap<String, String> params = new NullRemovingMap();

		params.put("laneUrl", "http://www.lending.example/invest/mobile/getAssetStatistics.action");
		params.put("uid", AppSettings.currentAccount);

		// The static instance, set in onCreate, is the request context.
		RequestHandler.create(activeInstance).fetch(params, false,
				new AssetsStatisticsCallback(this));
	}
	
	public void showShareDialog(){
		
		ShareSDK.initSDK(this);
		final OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setTitle(getString(R.string.share));
		oks.setTitleUrl(detailUrl);
		oks.setText("稳利天天盈，活期理财随投随取，高达6.80% 的预期收益，快来看看吧！");
		oks.setImageUrl("http://www.lending.example/invest/style/images/logo300.png");
		oks.setUrl(detailUrl);
		oks.setSite(getString(R.string.share));
		oks.setSiteUrl(detailUrl);
		oks.show(this);		
	}
	
	/**
	 * Both strings must match yyyy-MM-dd HH:mm:ss; a parse failure is caught and printed, leaving
	 * the earlier fields unchanged. Example: a gap of 93784 seconds splits into 1 day, 2 hours, 3
	 * minutes and 4 seconds.
	 */
	public void computeCountdown(String ttyTime, String nowTime){
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
            Date current = formatter.parse(nowTime);
            Date ttyDate = formatter.parse(ttyTime);
            diffSeconds = (ttyDate.getTime() - current.getTime())/1000;
            
            AppLog.logVerbose("between=="+diffSeconds);
            if (diffSeconds > 0) {
            	days = diffSeconds/(24*3600);
            	hours = diffSeconds%(24*3600)/3600; 
               	minutes = diffSeconds%3600/60;
               	seconds = diffSeconds%60;
               	
               	AppLog.logVerbose("between1111=="+diffSeconds+"day1=="+days+"hour1=="+hours+"minute1=="+minutes+"second1=="+seconds);
               	if (days==0 && hours==0 && minutes==0 && seconds==0) {
               		countdownTimes = null;
				}else {
					countdownTimes = new long[]{days,hours,minutes,seconds};
				}
            }else {
            	AppLog.logVerbose("between22222=="+diffSeconds+"day1=="+days+"hour1=="+hours+"minute1=="+minutes+"second1=="+seconds);
            	// A zero or negative gap means the product time has passed, so the countdown row
            	// is hidden.
            	countdownLayout.setVisibility(View.GONE);
            	countdownLayout.invalidate();
			}
            
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("标的详情");

		activeInstance = this;
		setContentLayout(R.layout.tty_list_details);
		// The statistics request is sent before any views are looked up; its response goes to an
		// AssetsStatisticsCallback built with this activity.
		loadAssetStatistics();
		
		objStatus = SettingsStore.getInstance(activeInstance).getInt("obj_status");
		 
		rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
		 joinRecordView = (TextView) findViewById(R.id.joinRecordView);
		 amountLayout = (LinearLayout) findViewById(R.id.amountLayout);
		 rateLayout = (LinearLayout) findViewById(R.id.rateLayout);
		 animView = (AnimationImageView) findViewById(R.id.anim_View);
		 scrollView = (ReboundScrollView) findViewById(R.id.detailsScrollView);
		 countdownLayout = (LinearLayout) findViewById(R.id.countdownLayout);
		 statusText = (TextView) findViewById(R.id.qggStatusView);
		 
		 AppLog.logVerbose("obj_status=="+objStatus);
		 // obj_status from the settings store shapes the layout: only 1 keeps the countdown, and
		 // only 2 shows the status text and keeps the invest button.
		 if (objStatus !=1) {
			 countdownLayout.setVisibility(View.GONE);
		}
		 countdownText = (TimerTextView) findViewById(R.id.coutdown);
		 nameText = (TextView) findViewById(R.id.nameView);
		 rateText = (TextView) findViewById(R.id.rateView);
		 investCountText = (TextView) findViewById(R.id.investCount);
		 amountText = (TextView) findViewById(R.id.amountView);
		 investedText = (TextView) findViewById(R.id.investedView);
		 balanceText = (TextView) findViewById(R.id.balanceView);
		 infoContainer = (LinearLayout) findViewById(R.id.infoContainer);
		 progressBar = (NumberSeekBar) findViewById(R.id.progressView);
		 investLayout = (RelativeLayout) findViewById(R.id.btnInvest);
		 
		 if (objStatus == 2) {
			 statusText.setVisibility(View.VISIBLE);
		 }else {
			 investLayout.setVisibility(View.GONE);
			 statusText.setVisibility(View.GONE);
		}
		
		// Text size and paddings are given in dp and converted to pixels for the screen density.
		progressBar.setTextSize(DensityUtils.dpToPx(this, 11));
		progressBar.setTextColor(Color.WHITE);
		progressBar.setBarPadding(DensityUtils.dpToPx(this, 2), DensityUtils
				.dpToPx(this, 10), DensityUtils.dpToPx(this, 2), DensityUtils
				.dpToPx(this, 10));
		progressBar.setTextPadding(0, 1);
		progressBar.setTextOffset(-5, 0);
		
		itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		investLayout.setOnClickListener(this);
		joinRecordView.setOnClickListener(this);
		loadDetails(true);
	}
	
	@Override
	protected void onResume() {
		// Runs on every resume, including right after onCreate, so the first launch sends both
		// requests twice; these details reload without a loading dialog.
		loadAssetStatistics();
		loadDetails(false);
		
		String result = SettingsStore.getInstance(this).getString("PLAYSUCCESS");
		// The flag is reset to 0 before the animation starts, so each success plays it only once.
		if (result != null && result.equals("1")) {
			SettingsStore.getInstance(activeInstance).setString("PLAYSUCCESS","0");
			visiblelayout();
			visibleAnimView();
			ArrayList<Bitmap> bitlist = new ArrayList<Bitmap>();
	
			// Nine frames, default0 through default8, are decoded in order and passed to
			// returnImageView.
			bitlist.add(loadBitmap(activeInstance, R.drawable.default0)); 
			bitlist.add(loadBitmap(activeInstance, R.drawable.default1)); 
			bitlist.add(loadBitmap(activeInstance, R.drawable.default2)); 
			bitlist.add(loadBitmap(activeInstance, R.drawable.default3)); 
			bitlist.add(loadBitmap(activeInstance, R.drawable.default4)); 
			bitlist.add(loadBitmap(activeInstance, R.drawable.default5)); 
			bitlist.add(loadBitmap(activeInstance, R.drawable.default6)); 
			bitlist.add(loadBitmap(activeInstance, R.drawable.default7)); 
			bitlist.add(loadBitmap(activeInstance, R.drawable.default8)); 
			returnImageView(bitlist);
			Handler handler = new Handler();  
	        // The Handler is created on the UI thread, so HideViewsRunnable runs there after 2000
	        // ms.
	        handler.postDelayed(new HideViewsRunnable(this), 2000);   
		}
		super.onResume();	
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.btnInvest:
			if (!AppSettings.isLoggedIn) {
				startActivity(new Intent(this, CunliLoginAcitvity.class));
			}else {
				// The real-name check applies only once statistics have arrived; while
				// assetStatistics is null, the user goes straight to the play screen.
				if (assetStatistics!= null && assetStatistics.getIsRealName()== 0) {
					startActivity(new Intent(this, CunliRealNameApproveActivity.class));
				}else {
					Intent intent = new Intent(this, CunliTtyPlayActivity.class);
					// The agreement name is attached only when details have loaded; otherwise the
					// play screen gets no extra.
					if (details != null) {
						intent.putExtra("agreementName", details.getAgreementName());
					}
					startActivity(intent);
				}
			}	
			break;
		case R.id.joinRecordView:
			Intent recordintent = new Intent(activeInstance,CunliJoinRecordAcitvity.class);
			// Passes the fixed projNo value tty to the join-record screen.
			recordintent.putExtra("projNo", "tty");
			startActivity(recordintent);
			break;
		}
	}
}
