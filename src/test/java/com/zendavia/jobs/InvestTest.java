package com.zendavia.jobs;

import static com.zendavia.jobs.ServicesTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendavia.AppHost;
import com.zendavia.MainActivity;
import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.testing.Accounts;
import com.zendavia.testing.ServerHelper;
import com.zendavia.ui.activity.CunliAccountOverViewActivtiy;
import com.zendavia.ui.activity.CunliBindEmailActivity;
import com.zendavia.ui.activity.CunliBindEmailSuccessActivity;
import com.zendavia.ui.activity.CunliDayDayAssets;
import com.zendavia.ui.activity.CunliImagePagerActivity;
import com.zendavia.ui.activity.CunliJoinRecordAcitvity;
import com.zendavia.ui.activity.CunliKnowCunliListActivity;
import com.zendavia.ui.activity.CunliListDetailsActivity;
import com.zendavia.ui.activity.CunliListMoreDetailsActivity;
import com.zendavia.ui.activity.CunliLoginAcitvity;
import com.zendavia.ui.activity.CunliRealNameApproveActivity;
import com.zendavia.ui.activity.CunliRechargeAcitvity;
import com.zendavia.ui.activity.CunliRepaymentPlanAcitvity;
import com.zendavia.ui.activity.CunliSetAutomaticBidActivity;
import com.zendavia.ui.activity.CunliTactionRecordsAcitvity;
import com.zendavia.ui.activity.CunliTtyListDetailsActivity;
import com.zendavia.ui.activity.CunliTtyPlayActivity;
import com.zendavia.ui.activity.CunliTtyRansom;
import com.zendavia.ui.activity.CunliWarningActivity;
import com.zendavia.ui.activity.CunliWebPlayActivity;
import com.zendavia.ui.activity.CunliWebttyXiYiActivity;
import com.zendavia.ui.dao.FeatureItem;
import com.zendavia.ui.dao.Recharge;
import com.zendavia.ui.dao.RepaymentPlanItem;
import com.zendavia.ui.view.ViewFlow;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Home, browsing projects, opening reminders, project details, investing (with the bind-email offer), the day-day product
 * and its redeem (rows 11-18 of the job list), each from the program's start against the server stand-in; then the rules
 * they rest on: the invest amount checks, the buy error codes, the redeem checks.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestTest {

	@Test
	public void homeShowsBannersMenuAndItsGates() {
		Accounts user = Accounts.register();
		AppHost host = new AppHost();
		Activity main = host.launchToTabs();
		ViewFlow banners = main.findViewById(R.id.banner_flow);
		assertEquals(2000, banners.getSelectedItemPosition()); // two banners, looping
		host.run(5500);
		assertEquals(2001, banners.getSelectedItemPosition());
		ImageView icon = ((GridView) main.findViewById(R.id.menu_grid)).getChildAt(0).findViewById(R.id.idiv);
		host.await(() -> icon.getDrawable() instanceof BitmapDrawable); // the layout's default is a shape
		assertEquals(32, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth()); // the server's menu0.png

		assertTrue(menu(host, 1) instanceof CunliLoginAcitvity);
		host.back();
		assertTrue(host.click(R.id.home_iv_scan) instanceof CunliLoginAcitvity);
		host.back();
		host.click(R.id.home_iv_more);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.more_first_popup_item).performClick();
		assertTrue(!popup.isShowing());
		host.click(R.id.home_iv_more);
		popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.more_second_popup_item).performClick();
		assertTrue(host.run(0) instanceof CunliLoginAcitvity);
		host.back();
		assertTrue(menu(host, 7) instanceof CunliKnowCunliListActivity);
		host.back();
		menu(host, 0);
		assertTrue(main.findViewById(R.id.recomend_listview).isShown());

		host.click(R.id.main_tabs_home);
		user.signIn(host);
		Class<?>[] targets = {CunliRealNameApproveActivity.class, CunliRealNameApproveActivity.class, CunliRepaymentPlanAcitvity.class,
				CunliAccountOverViewActivtiy.class, CunliSetAutomaticBidActivity.class, CunliTactionRecordsAcitvity.class};
		for (int cell = 1; cell <= 6; cell++) {
			assertEquals(targets[cell - 1], menu(host, cell).getClass());
			host.back();
		}
		ServerHelper.setUserType(user.phone, 9);
		host.click(R.id.main_tabs_message);
		host.click(R.id.main_tabs_home); // the tab comes back: getUserInfo
		assertEquals(View.VISIBLE, menu(host, 8).findViewById(R.id.logout_layout).getVisibility());
	}

	@Test
	public void projectsTabListsProjectsPageByPage() {
		ServerHelper.start();
		AppHost host = new AppHost();
		Activity main = host.launchToTabs();
		host.click(R.id.main_tabs_message);
		assertEquals("6.50", text(main, R.id.item_rate)); // top card: the day-day product
		assertEquals("融资中", text(main, R.id.item_statetext));
		View row = row(host, "A1501");
		assertEquals("融资中", text(row, R.id.sale_out));
		assertEquals(View.VISIBLE, row.findViewById(R.id.arrow).getVisibility());
		assertEquals("12.00", text(row, R.id.rate));
		row = row(host, "X1503");
		assertEquals(View.GONE, row.findViewById(R.id.sale_out).getVisibility());
		assertTrue(text(row, R.id.project_open_time).startsWith("开标时间  "));
		assertEquals(View.VISIBLE, row.findViewById(R.id.project_btn).getVisibility());
		assertEquals("已完成", text(row(host, "E1404"), R.id.sale_out));
		assertEquals("还款中", text(row(host, "E1403"), R.id.sale_out));
		row(host, "稳利新手标W1504");

		ListView list = list(main);
		assertEquals(10, list.getAdapter().getCount() - 2);
		list.fling(100000); // to the end of the list, then pull up: the next page
		host.run(3000);
		pull(host, main.findViewById(R.id.recomend_listview), -400);
		assertTrue(list.getAdapter().getCount() - 2 > 10);
		assertEquals("已撤销", text(row(host, "C1401"), R.id.sale_out));
		list.fling(-100000); // to the top, then pull down: page 1 again
		host.run(3000);
		pull(host, main.findViewById(R.id.recomend_listview), 400);
		assertEquals(10, list.getAdapter().getCount() - 2);
		list.fling(100000); // page 2 again, then leave the tab and come back: the list reloads from page 1
		host.run(3000);
		pull(host, main.findViewById(R.id.recomend_listview), -400);
		host.click(R.id.main_tabs_home);
		host.click(R.id.main_tabs_message);
		host.run(2000);
		Set<String> names = new HashSet<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof FeatureItem) assertTrue(names.add(((FeatureItem) item).getProjectNo()));
		}
		assertEquals(10, names.size());
	}

	@Test
	public void reminderAlarmsHalfAnHourBeforeOpeningAndNotifies() throws Exception {
		ServerHelper.start();
		AppHost host = new AppHost();
		host.launchToTabs();
		host.click(R.id.main_tabs_message);
		View row = row(host, "X1503");
		long opens = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text(row, R.id.project_open_time).substring(6)).getTime();
		row.findViewById(R.id.project_btn).performClick();
		assertEquals("添加提醒已成功", ShadowToast.getTextOfLatestToast());
		assertEquals(" 赚钱倒计时", text(row, R.id.project_time));
		Context app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(opens - 30 * 60 * 1000, alarm.triggerAtTime, 1000.0);

		alarms.fireAlarm(alarm);
		host.run(0);
		Notification note = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10001);
		assertEquals("示例理财产品在三十分钟后可以购买", shadowOf(note).getContentText());
		assertEquals(MainActivity.class.getName(), shadowOf(note.contentIntent).getSavedIntent().getComponent().getClassName());

		row.findViewById(R.id.project_btn).performClick();
		assertEquals("添加提醒已取消", ShadowToast.getTextOfLatestToast());
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void projectDetailsShowRankingRecordsMoreDetailsAndImages() throws Exception {
		Accounts[] buyers = {Accounts.register(), Accounts.register(), Accounts.register()};
		for (int i = 0; i < 3; i++) invest(buyers[i], "G1507", 3000 - 1000 * i);
		AppHost host = new AppHost();
		host.launchToTabs();
		host.click(R.id.main_tabs_message);
		row(host, "X1503").findViewById(R.id.project_frame).performClick();
		Activity details = host.run(0);
		assertTrue(((TextView) details.findViewById(R.id.timerview)).getText().toString().matches("1天\\d\\d时\\d\\d分\\d\\d秒"));
		assertEquals(View.GONE, details.findViewById(R.id.action).getVisibility());
		host.back();

		row(host, "G1507").findViewById(R.id.project_frame).performClick();
		details = host.run(0);
		assertTrue(details instanceof CunliListDetailsActivity);
		assertEquals("3人已加入", text(details, R.id.joinCount));
		assertEquals("94,000.00元", text(details, R.id.surplusamount));
		assertEquals(buyers[0].nick, text(details, R.id.rankName0));
		assertEquals("2,000.00元", text(details, R.id.rankAmount1));
		assertEquals(buyers[2].nick, text(details, R.id.rankName2));
		details.findViewById(R.id.tv_right_main).performClick(); // share
		Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("projectDetail.action?projNo=G1507"));

		Activity records = host.click(R.id.joinCount);
		assertTrue(records instanceof CunliJoinRecordAcitvity);
		ListView list = records.findViewById(R.id.join_record_list);
		assertEquals(buyers[2].nick, text(list.getChildAt(0), R.id.record_name));
		host.back();

		Activity more = host.click(R.id.viewmoreDetails);
		host.run(100);
		assertTrue(more instanceof CunliListMoreDetailsActivity);
		assertTrue(find(more.findViewById(R.id.projectinfo_container), "借款人信息") != null);
		assertTrue(find(more.findViewById(R.id.projectinfo_container), "本息保障") != null);
		assertTrue(find(more.findViewById(R.id.mprojectinfo_container2), "抵押资料") != null);
		((View) find(more.findViewById(R.id.mprojectinfo_container), "收入证明").getParent()).performClick();
		Activity pager = host.run(0);
		assertTrue(pager instanceof CunliImagePagerActivity);
		assertEquals(1, pager.getIntent().getIntExtra("image_index", -1));
		assertTrue(pager.getIntent().getStringArrayListExtra("image_urls").get(1).endsWith("/doc2.png"));
	}

	@Test
	public void investInAProjectAndSeeItOnTheServer() {
		Accounts user = Accounts.register();
		AppHost host = user.signedIn();
		realNameAndFund(host, user, "2000");
		Activity play = openPlay(host, "F1506");
		assertEquals("可用余额:2,000.00 元", ((TextView) play.findViewById(R.id.play_amount_input)).getHint().toString());
		Activity agreement = host.click(R.id.play_agreement_text);
		assertTrue(agreement instanceof CunliWebPlayActivity);
		host.back();
		host.click(R.id.play_send_sms_button);
		host.await(() -> text(play, R.id.play_send_sms_button).endsWith("秒后重新获取"));
		host.type(R.id.play_amount_input, "1000");
		buyWithoutFriend(host);
		ShadowDialog.getLatestDialog().findViewById(R.id.bind_email_cancel).performClick();
		Activity details = host.run(100);
		assertTrue(details instanceof CunliListDetailsActivity);
		assertEquals("1,000.00元", text(details, R.id.payamount));
		assertEquals("199,000.00元", text(details, R.id.surplusamount));
		Activity again = host.click(R.id.action);
		assertEquals("可用余额:1,010.00 元", ((TextView) again.findViewById(R.id.play_amount_input)).getHint().toString()); // 10 from the red packet

		host.back();
		host.back();
		host.click(R.id.main_tabs_home);
		Activity records = menu(host, 6);
		host.run(100);
		assertTrue(find(records.findViewById(R.id.listView), "投资项目F1506") != null);
		host.back();
		Activity plan = menu(host, 3);
		host.run(100);
		List<RepaymentPlanItem> interest = DbManager.open(plan).findPlansByDate(LocalDate.now().plusMonths(1).toString());
		assertEquals("10.00", interest.get(0).getReturnAmount()); // the plan the app keeps: next month's interest
	}

	@Test
	public void bindEmailAfterABuy() {
		Accounts user = Accounts.register();
		AppHost host = user.signedIn();
		realNameAndFund(host, user, "500");
		openPlay(host, "A1501");
		host.type(R.id.play_amount_input, "200");
		buyWithoutFriend(host);
		ShadowDialog.getLatestDialog().findViewById(R.id.bind_email_confirm).performClick();
		Activity bind = host.run(0);
		assertTrue(bind instanceof CunliBindEmailActivity);
		assertEquals("绑定邮箱", text(bind, R.id.tv_title_main));
		host.click(R.id.submit_button);
		assertEquals("邮箱不能为空", ShadowToast.getTextOfLatestToast());
		host.type(R.id.bind_email_edit, "someone@");
		host.click(R.id.submit_button);
		assertEquals("请输入正确格式的邮箱", ShadowToast.getTextOfLatestToast());
		host.type(R.id.bind_email_edit, user.nick + "@mail.cn");
		Activity done = host.click(R.id.submit_button);
		assertTrue(done instanceof CunliBindEmailSuccessActivity);
		assertEquals("已发送验证邮件至：" + user.nick + "@mail.cn", text(done, R.id.agreement_check_hint));
		assertTrue(host.click(R.id.detail_assets_fund_btn) instanceof MainActivity);

		openPlay(host, "A1501");
		host.type(R.id.play_amount_input, "200");
		buyWithoutFriend(host); // an email is bound now
		assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您已投资成功") != null);
	}

	@Test
	public void dayDayProductInvest() {
		Accounts user = Accounts.register();
		AppHost host = user.signedIn();
		host.click(R.id.main_tabs_message);
		Activity details = host.click(R.id.item_layout); // the top card
		assertTrue(details instanceof CunliTtyListDetailsActivity);
		assertEquals("稳利天天盈", text(details, R.id.nameView));
		// a pull at the top that starts on the records link springs back without opening them
		View link = details.findViewById(R.id.joinRecordView), scroll = details.findViewById(R.id.detailsScrollView);
		int[] at = new int[2], origin = new int[2];
		link.getLocationInWindow(at);
		scroll.getLocationInWindow(origin);
		RecordsTest.drag(host, scroll, at[0] - origin[0] + 5, at[1] - origin[1] + 5, 0, 300);
		assertTrue(host.run(400) instanceof CunliTtyListDetailsActivity);
		assertTrue(host.click(R.id.btnInvest) instanceof CunliRealNameApproveActivity);
		host.type(R.id.real_name_input, "李四");
		host.type(R.id.real_name_id_card_input, "110101" + user.phone.substring(1) + "0X");
		host.click(R.id.real_name_approve_button);
		host.back();
		host.run(100);
		Activity play = host.click(R.id.btnInvest);
		assertTrue(play instanceof CunliTtyPlayActivity);
		assertTrue(host.click(R.id.tvTransferProtocol) instanceof CunliWebPlayActivity);
		host.back();
		host.click(R.id.btn_sure0);
		assertEquals("请输入投资金额", ShadowToast.getTextOfLatestToast());
		host.type(R.id.amountInput, "50");
		host.click(R.id.btn_sure0);
		assertEquals("投资金额必须大于100", ShadowToast.getTextOfLatestToast());
		host.type(R.id.amountInput, "500");
		host.click(R.id.btn_sure0); // no money yet
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即充值").performClick();
		assertTrue(host.run(0) instanceof CunliRechargeAcitvity);
		recharge(host, "1000");
		host.click(R.id.btn_sure0);
		AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("您已投资成功", shadowOf(done).getMessage().toString());
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(host.run(100) instanceof CunliTtyListDetailsActivity);
	}

	@Test
	public void dayDayAssetsAndRedeem() throws Exception {
		Accounts user = Accounts.register();
		assertEquals("0", Accounts.post("mobile_se/buyTTY.action", "uid=" + MoneyTest.fund(MoneyTest.uid(user), 1000) + "&payAmount=1000")
				.getString("result"));
		AppHost host = user.signedIn();
		host.click(R.id.main_tabs_mine);
		Activity assets = host.click(R.id.my_account_day_day_assest_view);
		assertTrue(assets instanceof CunliDayDayAssets);
		assertEquals("1,000.00", text(assets, R.id.totalInvest));
		Activity redeem = host.click(R.id.tv_right_main);
		assertTrue(redeem instanceof CunliTtyRansom);
		assertEquals("1000.00", text(redeem, R.id.tv_balance));
		host.type(R.id.amountInput, "300");
		assertTrue(host.click(R.id.btn_sure0) instanceof CunliDayDayAssets);
		assertEquals("赎回成功", ShadowToast.getTextOfLatestToast());
		host.run(100);
		assertEquals("300.00", text(assets, R.id.totalBack));
		assertTrue(host.click(R.id.btn_redeem) instanceof MainActivity); // buy more
	}

	/** CunliPlayActivity's checks before a buy is sent, and LoanTextWatcher's figures. */
	@Test
	public void investAmountChecks() {
		Accounts user = Accounts.register();
		AppHost host = user.signedIn();
		realNameAndFund(host, user, null);
		openPlay(host, "F1506");
		host.click(R.id.play_buy_button);
		assertEquals("请输入投资金额", ShadowToast.getTextOfLatestToast());
		host.type(R.id.play_amount_input, ".");
		assertEquals("", text(host.current(), R.id.play_amount_input));
		host.type(R.id.play_amount_input, "1000");
		assertEquals("20.06", text(host.current(), R.id.play_amount_tip_text)); // income: 3 equal monthly payments at 12%
		assertEquals("10.00", text(host.current(), R.id.play_amount_label_text)); // red packet: 1%
		host.type(R.id.play_amount_input, "50");
		host.click(R.id.play_buy_button);
		assertEquals("投资金额必须大于100", ShadowToast.getTextOfLatestToast());
		host.type(R.id.play_amount_input, "100001");
		host.click(R.id.play_buy_button);
		assertEquals("不能超过最大投资金额", ShadowToast.getTextOfLatestToast());
		host.type(R.id.play_amount_input, "1000");
		host.click(R.id.play_referee_check_box);
		host.click(R.id.play_buy_button);
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
		host.type(R.id.play_referee_mobile_input, "1380013");
		host.click(R.id.play_buy_button);
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		host.type(R.id.play_referee_mobile_input, user.phone);
		host.click(R.id.play_buy_button);
		assertEquals("请不要推荐自己", ShadowToast.getTextOfLatestToast());
	}

	/** The buy's error codes as the user sees them, the dialogs after a buy, and the remaining-amount rule. */
	@Test
	public void buyErrorCodes() {
		Accounts friend = Accounts.register();
		Accounts user = Accounts.register();
		AppHost host = user.signedIn();
		realNameAndFund(host, user, "3100");
		openPlay(host, "H1508");
		host.click(R.id.play_referee_check_box);
		host.type(R.id.play_amount_input, "3000");
		host.type(R.id.play_referee_mobile_input, "15912345678");
		host.click(R.id.play_buy_button);
		assertEquals("购买失败,推荐好友的手机号未注册", ShadowToast.getTextOfLatestToast());
		host.type(R.id.play_referee_mobile_input, friend.phone);
		host.click(R.id.play_buy_button);
		ShadowDialog.getLatestDialog().findViewById(R.id.bind_email_cancel).performClick(); // offered after the first buy
		assertTrue(host.run(100) instanceof CunliListDetailsActivity);

		host.click(R.id.action);
		host.click(R.id.play_referee_check_box);
		host.type(R.id.play_amount_input, "1000");
		host.type(R.id.play_referee_mobile_input, friend.phone);
		host.click(R.id.play_buy_button);
		assertEquals("购买失败,此标的您已经推荐过该好友", ShadowToast.getTextOfLatestToast());
		host.click(R.id.play_referee_check_box);
		host.type(R.id.play_amount_input, "2500");
		buyWithoutFriend(host);
		assertEquals("标的余额不足", ShadowToast.getTextOfLatestToast());
		host.type(R.id.play_amount_input, "1500");
		buyWithoutFriend(host);
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即充值").performClick(); // 账户余额不足
		assertTrue(host.run(0) instanceof CunliRechargeAcitvity);
		recharge(host, "2000");
		buyWithoutFriend(host);
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick(); // 您已投资成功
		host.run(100);
		host.click(R.id.action);
		host.type(R.id.play_amount_input, "400");
		host.click(R.id.play_buy_button);
		assertEquals("投资金额只能为500", ShadowToast.getTextOfLatestToast());

		host.back();
		host.back();
		openPlay(host, "稳利新手标W1504"); // for new investors only; no friend row: sent at once
		host.type(R.id.play_amount_input, "100");
		host.click(R.id.play_buy_button);
		assertEquals("购买失败,只有新手才可参与投资", ShadowToast.getTextOfLatestToast());
	}

	/** CunliTtyRansom's checks, its rules and tips pages. */
	@Test
	public void redeemChecks() {
		Accounts user = Accounts.register();
		AppHost host = user.signedIn();
		host.click(R.id.main_tabs_mine);
		host.click(R.id.my_account_day_day_assest_view);
		host.run(100);
		host.click(R.id.tv_right_main);
		host.click(R.id.btn_sure0);
		assertEquals("请输入赎回金额", ShadowToast.getTextOfLatestToast());
		host.type(R.id.amountInput, "1.2.");
		host.click(R.id.btn_sure0);
		assertEquals("您输入的金额不正确", ShadowToast.getTextOfLatestToast());
		host.type(R.id.amountInput, "0");
		host.click(R.id.btn_sure0);
		assertEquals("赎回金额不能为0元", ShadowToast.getTextOfLatestToast());
		host.type(R.id.amountInput, "1");
		host.click(R.id.btn_sure0);
		assertEquals("赎回金额不能大于可赎回金额", ShadowToast.getTextOfLatestToast());
		assertTrue(host.click(R.id.tv_rules) instanceof CunliWebttyXiYiActivity);
		host.back();
		Activity tips = host.click(R.id.tv_right_main);
		assertTrue(tips instanceof CunliWarningActivity);
		assertEquals("温馨提示", text(tips, R.id.tv_title_main));
	}

	// ---------------------------------------------------------------- helpers

	/** From the home tab: the real-name screen through the recharge gate, then a paid recharge of that many yuan. */
	static void realNameAndFund(AppHost host, Accounts user, String yuan) {
		menu(host, 1);
		host.type(R.id.real_name_input, "张三");
		host.type(R.id.real_name_id_card_input, "110101" + user.phone.substring(1) + "0X");
		host.click(R.id.real_name_approve_button);
		host.back();
		if (yuan != null) {
			menu(host, 1);
			recharge(host, yuan);
		}
	}

	/** On the recharge screen: recharges, the gateway is paid, and the user comes back to the screen before it. */
	static Activity recharge(AppHost host, String yuan) {
		host.type(R.id.recharge_amount_input, yuan);
		Activity gateway = host.click(R.id.recharge_button);
		assertTrue(ServerHelper.payOrder(((Recharge) gateway.getIntent().getSerializableExtra("SER_KEY")).getOrderId()));
		host.back();
		return host.back();
	}

	/** On the invest screen with the friend row shown but not ticked: buy, then confirm going on without a friend. */
	static void buyWithoutFriend(AppHost host) {
		host.click(R.id.play_buy_button);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.run(0);
	}

	/** From the tabs: the project's details, then its invest button. */
	static Activity openPlay(AppHost host, String projectNo) {
		host.click(R.id.main_tabs_message);
		row(host, projectNo).findViewById(R.id.project_frame).performClick();
		host.run(0);
		return host.click(R.id.action);
	}

	/** Taps the item of the Home menu (R.array.menu_home) at that position. */
	static Activity menu(AppHost host, int position) {
		GridView grid = host.current().findViewById(R.id.menu_grid);
		grid.performItemClick(grid.getChildAt(position), position, position);
		return host.run(0);
	}

	static ListView list(Activity main) {
		return (ListView) ((ViewGroup) main.findViewById(R.id.recomend_listview)).getChildAt(1);
	}

	/** Scrolls the project list to the row whose name shows the text. */
	static View row(AppHost host, String name) {
		ListView list = list(host.current());
		for (int i = 0; i < list.getCount(); i++) {
			list.setSelection(i);
			host.run(0);
			for (int c = 0; c < list.getChildCount(); c++) {
				View row = list.getChildAt(c);
				if (row.findViewById(R.id.name) != null && text(row, R.id.name).equals(name)) return row;
			}
		}
		throw new AssertionError("no row " + name);
	}

	/** A finger drags the view by dy pixels (up when negative) and lets go. */
	static void pull(AppHost host, View view, int dy) {
		long start = SystemClock.uptimeMillis();
		float y = dy < 0 ? view.getHeight() - 10 : 10;
		for (int i = 0; i <= 11; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent event = MotionEvent.obtain(start, start + i * 40, action, 100, y + dy * Math.min(i, 10) / 10f, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		host.run(2000);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Setup at the server, as another user's app does it: a paid recharge and a buy. */
	static void invest(Accounts user, String projectNo, int yuan) throws Exception {
		assertEquals(0, Accounts.post("mobile_se/buy.action", "uid=" + MoneyTest.fund(MoneyTest.uid(user), yuan) + "&projNo=" + projectNo
				+ "&haveReferee=0&payAmount=" + yuan).getInt("error_code"));
	}
}
