/*
 * Opens each account-record screen the way a user reaches it and checks what it shows against the
 * server's data. fund and signedIn prepare the account at the server through its own endpoints
 * before the app signs in. texts, withText, all and list walk or unwrap view trees, and drag feeds
 * synthetic touches for pulls and swipes. Loads run asynchronously, so tests advance the clock
 * with host.run, mostly by 1100 ms, before reading views.
 */
package com.zendavia.jobs;

import static com.zendavia.jobs.InvestTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lee.wheel.widget.WheelView;
import com.zendavia.AppHost;
import com.zendavia.MainActivity;
import com.zendavia.R;
import com.zendavia.testing.Accounts;
import com.zendavia.ui.activity.CunliAccountOverViewActivtiy;
import com.zendavia.ui.activity.CunliMyCommissionActivity;
import com.zendavia.ui.activity.CunliMyInfoActivity;
import com.zendavia.ui.activity.CunliMyInvestAcitvity;
import com.zendavia.ui.activity.CunliRedPackageActivity;
import com.zendavia.ui.activity.CunliRepaymentPlanAcitvity;
import com.zendavia.ui.activity.CunliSetAutomaticBidActivity;
import com.zendavia.ui.activity.CunliTactionRecordsAcitvity;
import com.zendavia.ui.activity.CunliWarningActivity;
import com.zendavia.ui.activity.MyInvestDetailsAcitvity;
import com.zendavia.ui.fragment.IncomeChartFragment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account's records, each opened from the main tabs as a user does: overview and income chart,
 * investments, transactions, repayment calendar, commission, red packets, messages and auto-bid.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	/** At the server, through its own endpoints: a recharge the gateway pays, then investments in project A1501. */
	static void fund(Accounts user, int yuan, String referee, int... invest) throws Exception {
		// MoneyTest.fund recharges the account and returns the uid the buy calls need.
		String uid = MoneyTest.fund(MoneyTest.uid(user), yuan);
		for (int amount : invest) {
			// With no referee the flag is 0. Otherwise the flag is 1 and the referee's phone goes
			// along.
			JSONObject r = Accounts.post("mobile_se/buy.action", "uid=" + uid + "&projNo=A1501&payAmount=" + amount
					+ (referee == null ? "&haveReferee=0" : "&haveReferee=1&refereeMobile=" + referee));
			// Any nonzero error_code fails the test, and the full response is shown as the
			// message.
			assertEquals(r.toString(), 0, r.getInt("error_code"));
		}
	}

	/** A user with 10000 yuan recharged and 100 invested, signed in through the app, on the main tabs. */
	static AppHost signedIn(Accounts user) throws Exception {
		fund(user, 10000, null, 100);
		return user.signedIn();
	}

	/** The texts of the shown text views under the view, in order. */
	static List<String> texts(View view) {
		List<String> all = new ArrayList<>();
		// A hidden view hides its whole subtree, so none of its descendants are collected.
		if (view.getVisibility() != View.VISIBLE) {
			return all;
		}
		if (view instanceof TextView) {
			all.add(((TextView) view).getText().toString());
		}
		// Collection is depth-first in child order, which the tests' fixed indexes like get(2)
		// depend on.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return all;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The shown view whose text is the given text. */
	static View withText(View view, String text) {
		// Returns the first visible match in depth-first order, or null when none matches. Unlike
		// texts, it still descends into hidden groups.
		if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = withText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Collects the root too when it matches, appending to the caller's list and returning it.
	 */
	static <T extends View> List<T> all(View view, Class<T> type, List<T> into) {
		if (type.isInstance(view)) {
			into.add(type.cast(view));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all(((ViewGroup) view).getChildAt(i), type, into);
			}
		}
		return into;
	}

	/** A finger drag on the view from (x, y) by (dx, dy), in steps. */
	static void drag(AppHost host, View view, float x, float y, float dx, float dy) {
		long now = SystemClock.uptimeMillis();
		// Ten moves 10 ms apart each cover a tenth of the distance, and the finger lifts at 120
		// ms. A dy of -300 from y 400 passes 370, 340 and so on down to 100.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		// Running the looper flushes work the gesture posted, such as scrolls and refresh
		// triggers.
		host.run(0);
	}

	/** The list inside a pull-to-refresh view. */
	static ListView list(Activity activity, int id) {
		// The list is the pull-to-refresh container's child at index 1.
		return (ListView) ((ViewGroup) activity.findViewById(id)).getChildAt(1);
	}

	@Test
	public void overviewShowsIncomeChartAndAssets() throws Exception {
		AppHost host = signedIn(Accounts.register());
		host.click(R.id.main_tabs_mine);
		Activity overview = host.click(R.id.account_over_view_btn);
		assertTrue(overview instanceof CunliAccountOverViewActivtiy);
		host.run(1100);
		assertEquals("0.00", text(overview, R.id.income_total_earnings_value));
		assertEquals(View.GONE, overview.findViewById(R.id.loading_layout).getVisibility());
		assertEquals(List.of("0.00", "0.00"), List.of(text(overview, R.id.income_yesterday_earnings_value), text(overview, R.id.income_total_value)));
		IncomeChartFragment income = (IncomeChartFragment) ((FragmentActivity) overview).getSupportFragmentManager().getFragments().get(0);
		// The income chart fragment holds seven entries.
		assertEquals(7, income.earningsList.size());

		withText(overview.findViewById(R.id.title_indicator), "我的资产").performClick();
		host.run(1100);
		// 100 invested: 1 yuan from the register red packet, 99 from the balance
		assertEquals("9901.00", text(overview, R.id.balance));
		assertEquals("100.00", text(overview, R.id.inverting));
		// Total assets are the balance plus the invested amount: 9901.00 + 100.00 = 10001.00.
		assertEquals("10001.00", text(overview, R.id.asset));
		assertEquals("0.00", text(overview, R.id.income));
	}

	@Test
	public void myInvestmentsListRefreshesAndOpensDetails() throws Exception {
		Accounts user = Accounts.register();
		AppHost host = signedIn(user);
		host.click(R.id.main_tabs_mine);
		Activity invest = host.click(R.id.account_bind_card_btn);
		assertTrue(invest instanceof CunliMyInvestAcitvity);
		host.run(1100);
		ListView list = list(invest, R.id.pull2refresh_lv_investlist);
		// Row 1 is the first investment. Text of more than ten characters that starts with "20" is
		// cut to its date part, so a full timestamp compares against today's date.
		assertEquals(List.of("房产抵押贷款A1501", LocalDate.now().toString(), "12.00%"), texts(list.getChildAt(1)).subList(0, 3).stream()
				.map(t -> t.length() > 10 && t.startsWith("20") ? t.substring(0, 10) : t).collect(java.util.stream.Collectors.toList()));

		fund(user, 100, null, 200);
		// A downward drag from near the top pulls to refresh and picks up the 200 invested at the
		// server.
		drag(host, invest.findViewById(R.id.pull2refresh_lv_investlist), 160, 100, 0, 300);
		host.run(1600);
		assertEquals(2, list.getAdapter().getCount() - 2);

		// The row at position 2 is the original 100 investment, so the newer 200 is listed above
		// it.
		list.performItemClick(list.getChildAt(2), 2, 2);
		Activity details = host.run(1100);
		assertTrue(details instanceof MyInvestDetailsAcitvity);
		List<String> rows = texts(details.findViewById(R.id.invest_info_layout));
		assertEquals(List.of("项目名称", "房产抵押贷款", "项目编号", "A1501", "投资金额", "100.00元"), rows.subList(0, 6));
		// The amount to receive is 100 principal plus three months of 1.00 interest, which is
		// 103.00.
		assertEquals(List.of("已收本息", "0.00元", "待收本息", "103.00元"), texts(details.findViewById(R.id.balance_layout)).subList(0, 4));
	}

	@Test
	public void transactionRecordsShowSignedAmounts() throws Exception {
		AppHost host = signedIn(Accounts.register());
		Activity records = menu(host, 6);
		assertTrue(records instanceof CunliTactionRecordsAcitvity);
		host.run(1100);
		ListView list = list(records, R.id.listView);
		// The investment shows -99.00 because the red packet covered 1.00. The recharge below it
		// is older and shows +10,000.00.
		assertEquals(List.of("投资项目A1501", "-99.00"), List.of(texts(list.getChildAt(1)).get(0), texts(list.getChildAt(1)).get(2)));
		assertEquals(List.of("充值", "+10,000.00"), List.of(texts(list.getChildAt(2)).get(0), texts(list.getChildAt(2)).get(2)));
	}

	@Test
	public void repaymentCalendarShowsThePlanByMonthAndDay() throws Exception {
		AppHost host = signedIn(Accounts.register());
		host.click(R.id.main_tabs_mine);
		Activity plan = host.click(R.id.account_repayment_plan_btn);
		assertTrue(plan instanceof CunliRepaymentPlanAcitvity);
		host.run(1100);
		LocalDate today = LocalDate.now();
		assertEquals(String.format("%d年%02d月", today.getYear(), today.getMonthValue()), text(plan, R.id.cunli_repayment_plan_label));

		// 100 at 12% for three months: 1.00 interest a month, the principal with the last
		for (int month = 1; month <= 3; month++) {
			host.click(R.id.cunli_repayment_plan_next);
			LocalDate due = today.plusMonths(month);
			assertEquals(String.format("%d年%02d月", due.getYear(), due.getMonthValue()), text(plan, R.id.cunli_repayment_plan_label));
			// The due date is today plus the month count, with plusMonths clamping to the month's
			// last day where needed.
			assertEquals(month == 3 ? "101.00" : "1.00", text(plan, R.id.cunli_repayment_plan_shouldback_total));
			assertEquals("0.00", text(plan, R.id.cunli_repayment_plan_hasback_total));
			ViewGroup grid = (ViewGroup) ((ViewGroup) plan.findViewById(R.id.cunli_repayment_plan_flipper)).getChildAt(0);
			int first = LocalDate.of(due.getYear(), due.getMonthValue(), 1).getDayOfWeek().getValue() % 7;
			for (int day = 1; day <= due.lengthOfMonth(); day++) {
				// Only the due day carries a marker; every other day of that month has it gone.
				View marker = grid.getChildAt(first + day - 1).findViewById(R.id.anther);
				assertEquals("day " + day, day == due.getDayOfMonth() ? View.VISIBLE : View.GONE, marker.getVisibility());
			}
			((AdapterView<?>) grid).performItemClick(grid.getChildAt(first + due.getDayOfMonth() - 1), first + due.getDayOfMonth() - 1, 0);
			host.run(0);
			ListView day = plan.findViewById(R.id.cunli_repayment_plan_list);
			assertEquals(1, day.getAdapter().getCount());
			assertEquals(List.of("项目A1501应向您" + (month == 3 ? "返还本息" : "返还利息"), month == 3 ? "101.00" : "1.00"), texts(day.getChildAt(0)));
			assertEquals(View.GONE, plan.findViewById(R.id.cunli_repayment_plan_empty_view).getVisibility());
		}
	}

	@Test
	public void commissionShowsSentAndUsedTabsAndShares() throws Exception {
		Accounts user = Accounts.register();
		// a friend names this user as referee: 1% of the friend's 100 becomes this user's commission
		fund(Accounts.register(), 10000, user.phone, 100);
		AppHost host = signedIn(user);
		host.click(R.id.main_tabs_mine);
		Activity commission = host.click(R.id.account_commission_btn);
		assertTrue(commission instanceof CunliMyCommissionActivity);
		host.run(1100);
		// this user's own investment of 100 spent the commission
		assertEquals("已用:¥1.00", text(commission, R.id.tv_send_used));
		ListView sent = commission.findViewById(R.id.list_detail);
		// Row texts 0, 2 and 3 hold the description, the amount and the status.
		assertEquals(List.of("好友投资100.00元", "+1.00", "已发放"), List.of(texts(sent.getChildAt(0)).get(0), texts(sent.getChildAt(0)).get(2),
				texts(sent.getChildAt(0)).get(3)));

		withText(commission.findViewById(R.id.indicator), "使用明细").performClick();
		host.run(1100);
		ListView used = commission.findViewById(R.id.list_use_detail);
		assertEquals("A1501", texts(used.getChildAt(0)).get(0));
		assertEquals(List.of("-1.00", "使用成功"), texts(used.getChildAt(0)).subList(2, 4));

		commission.findViewById(R.id.send_sharenow).performClick();
		// Sharing goes through a chooser that wraps the send intent, and the text ends with a
		// register link carrying this user's phone.
		Intent chooser = shadowOf(commission).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/invest/register.action?recommend=" + user.phone));
	}

	@Test
	public void redPacketsListUsesAndExplanation() throws Exception {
		AppHost host = signedIn(Accounts.register());
		menu(host, 8);
		Activity packets = host.click(R.id.red_package);
		assertTrue(packets instanceof CunliRedPackageActivity);
		host.run(1100);
		ListView list = packets.findViewById(R.id.red_packet_list_view);
		// The first text is skipped. Of the 100.00 packet, 99.00 is still available after the 1.00
		// spent on the investment.
		assertEquals(List.of("注册红包(元)", "100.00", "可用:99.00", "抵扣1.0%,全场通用", "永不过期"), texts(list.getChildAt(0)).subList(1, 6));

		withText(packets.findViewById(R.id.red_package_tab_indicator), "使用明细").performClick();
		host.run(1100);
		// The use-detail list has the id empty_listview.
		ListView used = packets.findViewById(R.id.empty_listview);
		assertEquals("A1501", texts(used.getChildAt(0)).get(0));
		assertEquals(List.of("-1.00", "使用成功"), texts(used.getChildAt(0)).subList(2, 4));

		Activity explanation = host.click(R.id.tv_right_main);
		assertTrue(explanation instanceof CunliWarningActivity);
		assertEquals("红包说明", text(explanation, R.id.tv_title_main));
		assertTrue(text(explanation, R.id.tv_gentleReminder).startsWith("红包"));
	}

	@Test
	public void messagesExpandDeleteOneAndClearAll() throws Exception {
		AppHost host = signedIn(Accounts.register());
		host.click(R.id.home_iv_more);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.more_second_popup_item).performClick();
		Activity messages = host.run(1100);
		assertTrue(messages instanceof CunliMyInfoActivity);
		ListView list = messages.findViewById(R.id.listview_info);
		// Three messages are listed, and a collapsed row shows only two texts.
		assertEquals(3, list.getChildCount());
		assertEquals("投资成功", texts(list.getChildAt(0)).get(0));
		assertEquals(2, texts(list.getChildAt(0)).size());

		list.performItemClick(list.getChildAt(0), 0, 0);
		host.run(0);
		// Tapping a row expands it, adding the message body as its third text.
		assertEquals("您已成功投资项目A1501，金额100.00元", texts(list.getChildAt(0)).get(2));

		View row = list.getChildAt(1);
		// A 200-pixel leftward swipe across the second row's vertical middle reveals its delete
		// button.
		drag(host, list, 300, row.getTop() + row.getHeight() / 2f, -200, 0);
		host.run(300);
		((ViewGroup) ((ViewGroup) list.getChildAt(1)).getChildAt(1)).getChildAt(0).performClick();
		host.run(0);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(2, list.getAdapter().getCount());
		// With the deleted message gone, the remaining welcome message moves up into position 1.
		assertEquals("欢迎注册", texts(list.getChildAt(1)).get(0));

		host.click(R.id.tv_right_main);
		// The clear-all option in the dialog empties the adapter and shows the empty view.
		withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清空消息列表").performClick();
		host.run(0);
		assertEquals(View.VISIBLE, messages.findViewById(R.id.empty).getVisibility());
		assertEquals(0, list.getAdapter().getCount());
	}

	/** Picks the term and rate options at these indexes in the dialog the field opens. */
	static void pick(AppHost host, int field, int term, int rate) {
		host.click(field);
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// The first NumberPicker sets the term and the second sets the rate.
		List<NumberPicker> pickers = all(dialog, NumberPicker.class, new ArrayList<>());
		pickers.get(0).setValue(term);
		pickers.get(1).setValue(rate);
		withText(dialog, "确定").performClick();
		host.run(0);
	}

	@Test
	public void autoBidSettingsAreSavedAndShownAgain() throws Exception {
		AppHost host = signedIn(Accounts.register());
		Activity settings = menu(host, 5);
		assertTrue(settings instanceof CunliSetAutomaticBidActivity);
		host.run(1100);
		// The available amount shows the 9,901.00 balance with grouping.
		assertEquals("9,901.00", text(settings, R.id.availiable_amount));
		host.click(R.id.switch_auto_config);
		assertEquals(View.GONE, settings.findViewById(R.id.mask).getVisibility());

		host.click(R.id.input_validityDate);
		View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		LocalDate until = LocalDate.now().plusYears(1);
		((WheelView) picker.findViewById(R.id.wheel_year)).setSelection(until.getYear() - 1965, false);
		host.run(0);
		picker.findViewById(R.id.tv_ok).performClick();
		host.type(R.id.input_totalAmount, "1000");
		host.type(R.id.input_single_amount, "200");
		// terms 1, 3, 6, 12 months; rates 8, 10, 12, 14 %
		pick(host, R.id.input_min_month, 1, 1);
		// In the max dialog, index 1 gives 6月 and 12% rather than 3月 and 10%, so its option lists
		// differ from the min dialog's.
		pick(host, R.id.input_max_month, 1, 1);
		assertEquals(List.of("3月", "6月", "10%", "12%"), List.of(text(settings, R.id.input_min_month), text(settings, R.id.input_max_month),
				text(settings, R.id.input_min_rate), text(settings, R.id.input_max_rate)));
		// Saving returns to the main tabs with a success toast.
		assertTrue(host.click(R.id.button_set_autoconfiguration) instanceof MainActivity);
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

		// Reopening the screen loads the saved settings: the switch is on, the mask is gone and
		// every field shows its stored value.
		settings = menu(host, 5);
		host.run(1100);
		assertTrue(((CompoundButton) settings.findViewById(R.id.switch_auto_config)).isChecked());
		assertEquals(View.GONE, settings.findViewById(R.id.mask).getVisibility());
		assertEquals(List.of(until.toString(), "1000", "200", "3月", "6月", "10%", "12%"), List.of(text(settings, R.id.input_validityDate),
				text(settings, R.id.input_totalAmount), text(settings, R.id.input_single_amount), text(settings, R.id.input_min_month),
				text(settings, R.id.input_max_month), text(settings, R.id.input_min_rate), text(settings, R.id.input_max_rate)));
		assertFalse(settings.isFinishing());
	}
}
