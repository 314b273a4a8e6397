/*
 * Renders one project row from a FeatureItem. setData fills the texts, icon and status badges,
 * restarts the step-by-step progress animation and reads the saved reminder flag. The reminder
 * button toggles a per-project boolean in SettingsStore, keyed by the project number, and either
 * schedules or cancels an AlarmManager broadcast to AlarmReceiver; a row click opens the details
 * screen. ProgressTask and ProgressHandler drive the bar through the package-private progress
 * fields, and the click handlers rely on setData having set item and projectNo.
 */
package com.zendavia.ui.view;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.ui.activity.CunliListDetailsActivity;
import com.zendavia.ui.activity.CunliPlayActivity;
import com.zendavia.ui.dao.FeatureItem;
import com.zendavia.ui.receiver.AlarmReceiver;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.DateUtils;
import com.zendavia.utils.SettingsStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Timer;

/**
 * 列表视图项
 *
 */
public class ProjectItemView extends LinearLayout implements View.OnClickListener {

	private LayoutInflater inflater;
	private Activity activity;
	private TextView project_open_time;
	private FrameLayout iv;
	private TextView rate;
	private TextView sale_out;
	private TextView name;
	private TextView project_type;
	private ImageView imgBill;
	private TextView dueTimeText;
	private ImageView arrow;// 新认购
	private ImageView close_date;
	private SimpleDateFormat dateFormat;
	private FeatureItem item;
	private TextView project_pricetag;
	private TextView project_time;
	private RelativeLayout project_btn;
	/**
	 * Package-private, like maxProgress, progress, progressHandler and progressTask, because
	 * ProgressTask and ProgressHandler read and change them directly.
	 */
	ProgressBar progressBar;
	private int status;
	int maxProgress;
	int progress;
	Handler progressHandler = new ProgressHandler(this);
	Runnable progressTask;
	private String projectNo;
	private SettingsStore prefs;

	private Timer progressTimer;

	public ProjectItemView(Context context) {
		super(context);
		// The cast throws ClassCastException unless the context is an Activity; the inflater,
		// prefs, alarms and startActivity calls all use it.
		activity = (Activity) context;
		prefs = SettingsStore.getInstance(activity);
		SettingsStore.getInstance(getContext()).setInt("MAKEMONEY", 1);

		inflater = activity.getLayoutInflater();
		inflater.inflate(R.layout.menu_cunli_listview_item, this,
				true); // 中间内容
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		project_open_time = (TextView) findViewById(R.id.project_open_time);// 开标时间
		iv = (FrameLayout) findViewById(R.id.project_frame);// 仅仅项目信息
		iv.setOnClickListener(this);
		rate = (TextView) findViewById(R.id.rate);// 利率
		sale_out = (TextView) findViewById(R.id.sale_out);// 已售出
		name = (TextView) findViewById(R.id.name);// 产品名字
		project_type = (TextView) findViewById(R.id.project_type);// 项目分类
		imgBill = (ImageView) findViewById(R.id.img);// 左上角图标
		dueTimeText = (TextView) findViewById(R.id.time);// 期限
		arrow = (ImageView) findViewById(R.id.arrow);// 新认购
		close_date = (ImageView) findViewById(R.id.close_date);
		project_pricetag = (TextView) findViewById(R.id.project_pricetag);
		project_time = (TextView) findViewById(R.id.project_time);
		project_btn = (RelativeLayout) findViewById(R.id.project_btn);
		project_btn.setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.progress);

	}

	private long minutesLeft;
	private int isNew;
	private String pubTime;

	/**
	 * If pubTime is 1 to 29 whole minutes away, only a toast is shown. Otherwise, when
	 * isShowNotifi is true, an RTC_WAKEUP alarm is set for 30 minutes before pubTime. For example,
	 * 90 minutes left gives an alarm 60 minutes from now, while 10 minutes left gives only the
	 * toast.
	 */
	private void scheduleReminder() {

		try {
			long millisUntil = DateUtils.millisUntil(pubTime);
			if (millisUntil != 0) {
				minutesLeft = (long) (millisUntil / (60 * 1000));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (minutesLeft > 0 && minutesLeft < 30) {
			AppLog.showShortToast(getContext(), "示例网产品" + minutesLeft
					+ "分钟后可以购买");
		} else {
			reminderEnabled = SettingsStore.getInstance(activity).getBoolean(
					"isShowNotifi");
			if (reminderEnabled) {
				Intent intent = new Intent(activity, AlarmReceiver.class);
				// The project number is the intent action, so each project gets its own
				// PendingIntent under request code 0, and cancelReminder can rebuild a matching
				// one.
				intent.setAction(projectNo);
				PendingIntent sender = PendingIntent.getBroadcast(activity, 0,
						intent, 0);

				try {
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(System.currentTimeMillis());
					// 时区设置
					calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));

					// 提前半小时
					long milliseconds = DateUtils.millisUntil(pubTime)
							- (1800 * 1000);

					// 精度为秒
					int seconds = (int) (milliseconds / 1000);

					// Adds the seconds left minus 1800, e.g. 3600 s to release puts the alarm 1800
					// s from now; setting the GMT+8 zone does not change the millisecond instant.
					calendar.add(Calendar.SECOND, seconds);
					// 获得AlarmManager实例

					AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
					AppLog.logVerbose("AlarmManager   =  " + am);

					am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
							sender);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Rebuilds an intent with the same component and action as scheduleReminder, so getBroadcast
	 * yields the matching PendingIntent, then cancels its alarm; the toast shows even when no
	 * alarm was set.
	 */
	public void cancelReminder() {
		Intent intent = new Intent(activity, AlarmReceiver.class);
		intent.setAction(projectNo);
		PendingIntent sender = PendingIntent.getBroadcast(activity, 0, intent,
				0);
		AlarmManager am = (AlarmManager) activity
				.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);
		AppLog.showShortToast(activity, "添加提醒已取消");
	}

	private boolean reminderEnabled;

	@Override
	protected void onDetachedFromWindow() {
		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer = null;
		}
		super.onDetachedFromWindow();
	}

	private final int codeOne = 1;
	private final int codeTwo = 2;
	private final int codeThree = 3;

	protected boolean enabled = false;

	public void setTimeFlashback(String targetTimeStr) {

	}

	public void onOpenStatus() {

	}

	protected int brewCount = 0;

	public void setBrewCount(int count) {
		brewCount = count;
	}

	boolean subscribed = false;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.project_frame:
			AppLog.logVerbose("点击的是   " + item.getProjectNo());
			Intent detailIntent = new Intent(activity,
					CunliListDetailsActivity.class);
			detailIntent.putExtra("projectNo", item.getProjectNo());
			detailIntent.putExtra("obj_status", status);
			detailIntent.putExtra("pubTime", item.getPubTime());
			detailIntent.putExtra("name", item.getName());
			detailIntent.putExtra("totalAmount", item.getTotalAmount());
			detailIntent.putExtra("projectType", item.getProjectType());
			detailIntent.putExtra("rate", item.getRate());
			detailIntent.putExtra("obj_status", item.getObj_status());
			detailIntent.putExtra("isNew", item.getIsNew());
			activity.startActivity(detailIntent);
			break;
		case R.id.project_btn:
			AppLog.logVerbose("点击添加提醒");
			// The saved flag defaults to true for a project never toggled. When it is true, the
			// button is drawn pressed, false is stored and an alarm is scheduled. When it is
			// false, the button is drawn default, true is stored and the alarm is cancelled. A
			// stored true therefore means no reminder is set.
			subscribed = SettingsStore.getInstance(activity)
					.getBooleanDefaultTrue(projectNo);
			if (subscribed) {
				setReminderState(subscribed);

				subscribed = !subscribed;
				SettingsStore.getInstance(activity).setBoolean(projectNo,
						subscribed);
				AppLog.showShortToast(activity, "添加提醒已成功");

				scheduleReminder();

			} else {
				setReminderState(subscribed);

				subscribed = !subscribed;
				SettingsStore.getInstance(activity).setBoolean(projectNo,
						subscribed);
				cancelReminder();
			}

			break;
		case R.id.pause8:
			if (AppSettings.isLoggedIn) {
				Intent jumpIntent = new Intent(activity,
						CunliPlayActivity.class);
				jumpIntent.putExtra("projectNo", projectNo);
				jumpIntent.putExtra("rate", item.getRate());
				jumpIntent.putExtra("dueTime", item.getDueTime());
				activity.startActivity(jumpIntent);
			} else {
				AppLog.showShortToast(activity, "请登录");
			}

			break;
		default:
			break;
		}

	}

	/**
	 * A null item only clears the reference and leaves the old contents on screen. status,
	 * projectNo and pubTime are stored before setNewSelected, which reads them.
	 */
	public void setData(FeatureItem item) {
		this.item = item;
		if (item != null) {

			pubTime = this.item.getPubTime();

			project_open_time.setText("开标时间  " + pubTime);

			maxProgress = item.getProgress();
			isNew = item.getIsNew();

			// Starts below zero so the first step reports 0. With maxProgress 3 the bar shows 0,
			// 1, 2 and 3, and the handler stops when it receives 4.
			progress = -1;
			progressHandler.post(progressTask);
			progressTask = new ProgressTask(this);

			projectNo = this.item.getProjectNo();

			status = this.item.getObj_status();
			setNewSelected(status);

			String rate2 = this.item.getRate();
			rate.setText(rate2);
			project_type.setText(this.item.getProjectType());
			project_pricetag.setText(CommonUtils.formatMoney(this.item
					.getTotalAmount()));

			// The icon is chosen by the first keyword found in the name, in this order; a name
			// with none keeps the previous image, and the product type check below can replace it.
			if (this.item.getName().contains("房产")) {
				imgBill.setImageResource(R.drawable.house_asset);
			} else if (this.item.getName().contains("信用")) {
				imgBill.setImageResource(R.drawable.credit_asset);
			} else if (this.item.getName().contains("车辆")) {
				imgBill.setImageResource(R.drawable.car_asset);
			} else if (this.item.getName().contains("稳利")) {
				imgBill.setImageResource(R.drawable.wenli_asset);
			} else if (this.item.getName().contains("企业")) {
				imgBill.setImageResource(R.drawable.flow_asset);
			}
			// For this product type, close_date stays visible while millisSinceRelease is not
			// positive, including after a parse failure, which sets millis to -1. The name also
			// gets the project number appended.
			if (this.item.getProductType().equals("土地抵押贷款")) {
				long millis = 0;
				try {
					millis = DateUtils.millisSinceRelease(pubTime);
				} catch (ParseException e) {
					e.printStackTrace();
					millis = -1;
				}
				if (millis > 0) {
					close_date.setVisibility(View.GONE);
				} else {
					close_date.setVisibility(View.VISIBLE);
				}
				imgBill.setImageResource(R.drawable.wenli_asset);
				name.setText(this.item.getName() + this.item.getProjectNo());

			} else {
				close_date.setVisibility(View.GONE);
				name.setText(this.item.getProjectNo());
			}

			if (isNew == 1) {
				arrow.setVisibility(View.VISIBLE);
			} else {
				arrow.setVisibility(View.GONE);
			}

			dueTimeText.setText(this.item.getDueTime());

			// 读取该项目保存的提醒按钮状态
			subscribed = SettingsStore.getInstance(activity)
					.getBooleanDefaultTrue(projectNo);

		}
	}

	/**
	 * Switches on the status field rather than flag, so status must be set first, as setData does.
	 * For status 0 it shows the open time and the reminder button, drawn pressed when the saved
	 * flag is false. Statuses 1 to 6 hide both and show a text badge, with the sale_out background
	 * for 1 and sale_over for the rest; other values change nothing.
	 */
	public void setNewSelected(int flag) {
		/**
		 * 0 开标 1 融资中 2 已售罄 3 已撤销 4 还款中 5 已完成 6 已撤销
		 */
		switch (status) {
		case 0:
			project_open_time.setVisibility(View.VISIBLE);
			subscribed = prefs.getBooleanDefaultTrue(projectNo);
			setReminderState(!subscribed);
			setTimeFlashback(pubTime);
			project_btn.setVisibility(View.VISIBLE);

			sale_out.setVisibility(View.GONE);

			onOpenStatus();

			break;
		case 1:
			project_open_time.setVisibility(View.GONE);

			sale_out.setText("融资中");

			sale_out.setVisibility(View.VISIBLE);
			sale_out.setBackgroundResource(R.drawable.sale_out);

			project_btn.setVisibility(View.GONE);

			break;
		case 2:
			project_open_time.setVisibility(View.GONE);
			sale_out.setText("已售罄");

			sale_out.setVisibility(View.VISIBLE);
			sale_out.setBackgroundResource(R.drawable.sale_over);

			project_btn.setVisibility(View.GONE);
			break;
		case 3:
			project_open_time.setVisibility(View.GONE);
			project_btn.setVisibility(View.GONE);

			sale_out.setVisibility(View.VISIBLE);
			sale_out.setBackgroundResource(R.drawable.sale_over);
			sale_out.setText("已撤销");

			break;
		case 4:
			project_open_time.setVisibility(View.GONE);
			project_btn.setVisibility(View.GONE);

			sale_out.setVisibility(View.VISIBLE);
			sale_out.setBackgroundResource(R.drawable.sale_over);
			sale_out.setText("还款中");

			break;
		case 5:
			project_open_time.setVisibility(View.GONE);
			project_btn.setVisibility(View.GONE);

			sale_out.setVisibility(View.VISIBLE);
			sale_out.setBackgroundResource(R.drawable.sale_over);
			sale_out.setText("已完成");

			break;
		case 6:
			project_open_time.setVisibility(View.GONE);
			project_btn.setVisibility(View.GONE);

			sale_out.setVisibility(View.VISIBLE);
			sale_out.setBackgroundResource(R.drawable.sale_over);
			sale_out.setText("已撤销");

			break;
		default:
			break;
		}
	}

	/**
	 * true sets the pressed background and the countdown label; false only restores the default
	 * background and leaves project_time's text unchanged.
	 */
	public void setReminderState(boolean selectTrue) {
		if (selectTrue) {
			project_time.setText(" 赚钱倒计时");
			project_btn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.cunli_g_pressed));
		} else {
			project_btn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.cunli_g_default));
		}
	}

}
