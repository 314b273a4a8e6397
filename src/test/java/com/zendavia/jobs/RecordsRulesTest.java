/*
 * Robolectric tests of the repayment calendar screen, the auto-bid form's check order, the trade
 * record amount signs and list paging end, and DbManager's user and repayment-plan tables. The
 * static helpers build RepaymentPlanItem, TactionRecordItem and User fixtures. Screens are driven
 * through AppHost with helpers shared from RecordsTest and InvestTest. The calendar test and the
 * DbManager test set AppSettings.currentAccount before reading plans, because stored plans are
 * only found for that account.
 */
package com.zendavia.jobs;

import static com.zendavia.jobs.InvestTest.menu;
import static com.zendavia.jobs.RecordsTest.drag;
import static com.zendavia.jobs.RecordsTest.fund;
import static com.zendavia.jobs.RecordsTest.list;
import static com.zendavia.jobs.RecordsTest.signedIn;
import static com.zendavia.jobs.RecordsTest.text;
import static com.zendavia.jobs.RecordsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lee.wheel.widget.WheelView;
import com.zendavia.AppHost;
import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.global.AppSettings;
import com.zendavia.testing.Accounts;
import com.zendavia.testing.ServerHelper;
import com.zendavia.ui.activity.CunliRepaymentPlanAcitvity;
import com.zendavia.ui.activity.TactionRecordsAcitvity;
import com.zendavia.ui.adapter.TradeRecordSimpleAdapter;
import com.zendavia.ui.dao.DateInfo;
import com.zendavia.ui.dao.RepaymentPlanItem;
import com.zendavia.ui.dao.TactionRecordItem;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.CalendarUtils;
import com.zendavia.utils.RepaymentCalculator;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the record jobs rest on: the repayment calendar, the auto-bid checks, the records' signs
 * and paging end, and the local tables of DbManager.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsRulesTest {

	/**
	 * Dates are stored through LocalDate.toString, so as yyyy-MM-dd, the form findPlansByDate and
	 * searchPlansByDate are queried with below; only uid, date, amount and overdue vary per call.
	 */
	static RepaymentPlanItem plan(String uid, LocalDate date, String amount, int overdue) {
		RepaymentPlanItem item = new RepaymentPlanItem();
		item.setUid(uid);
		item.setReturnDate(date.toString());
		item.setReturnAmount(amount);
		item.setOverdue(overdue);
		item.setProjName("A1501");
		item.setStatus("利息");
		return item;
	}

	static String month(LocalDate date) {
		// Zero-pads the month, e.g. March 2025 gives "2025年03月", the form the calendar label is
		// compared against.
		return String.format("%d年%02d月", date.getYear(), date.getMonthValue());
	}

	@Test
	public void repaymentCalendarGridMarkersTotalsAndArrows() {
		// February 2024 starts on a Thursday and has 29 days; the four cells before it end January
		Application app = RuntimeEnvironment.getApplication();
		// The grid puts Feb 1 at index 4 after four January days, so Feb 29 sits at 4 + 28 = 32
		// and day 15 at 4 + 14 = 18.
		List<DateInfo> grid = CalendarUtils.getCalendarMonth(app, "2024-02-01", 2);
		assertEquals(4, RepaymentCalculator.firstIndexOfMonth(grid));
		assertEquals(32, RepaymentCalculator.lastIndexOfMonth(grid));
		assertEquals(List.of(28, 29, 30, 31, 1), List.of(grid.get(0).getDate(), grid.get(1).getDate(), grid.get(2).getDate(),
				grid.get(3).getDate(), grid.get(4).getDate()));
		assertEquals(18, RepaymentCalculator.getTodayPosition(grid, 15));

		// the plan of an account the server does not know stays as stored; another account's plan is not shown
		ServerHelper.start();
		AppSettings.currentAccount = "rules-account";
		// Dates are relative to today so the test holds in any month; the earlier month gets two
		// plans, on day 10 (overdue 1) and day 20.
		LocalDate today = LocalDate.now(), before = today.minusMonths(1), after = today.plusMonths(1);
		DbManager.open(app).replaceRepaymentPlanItems(List.of(plan("rules-account", before.withDayOfMonth(10), "5.00", 1),
				plan("rules-account", before.withDayOfMonth(20), "7.50", 0), plan("rules-account", after.withDayOfMonth(10), "3.00", 0),
				plan("other-account", after.withDayOfMonth(11), "100.00", 0)));
		AppHost host = new AppHost();
		CunliRepaymentPlanAcitvity plan = (CunliRepaymentPlanAcitvity) host.start(new Intent(app, CunliRepaymentPlanAcitvity.class), -1);
		// Lets the screen's pending work run before the label and grid are read.
		host.run(1100);
		assertEquals(month(today), text(plan, R.id.cunli_repayment_plan_label));
		int todayCell = RepaymentCalculator.getTodayPosition(plan.dateList, today.getDayOfMonth());
		ViewGroup gridView = plan.findViewById(R.id.cunli_repayment_plan_flipper);
		TextView cell = plan.gridAdapter.getView(todayCell, null, gridView).findViewById(R.id.sp);
		assertEquals(String.valueOf(today.getDayOfMonth()), cell.getText().toString());
		// Today's cell is marked by white text.
		assertEquals(Color.WHITE, cell.getCurrentTextColor());

		// The previous month's totals are 5.00 + 7.50 = 12.50 on both sides, and both plans there
		// count as paid back.
		host.click(R.id.cunli_repayment_plan_previous);
		assertEquals(List.of("12.50", "12.50"), List.of(text(plan, R.id.cunli_repayment_plan_shouldback_total),
				text(plan, R.id.cunli_repayment_plan_hasback_total)));
		ViewGroup days = (ViewGroup) gridView.getChildAt(0);
		// getValue runs Monday 1 to Sunday 7, so % 7 gives a Sunday-first column; for Feb 2024
		// (Thursday) this gives 4, as in the first check.
		int first = before.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
		for (int day = 1; day <= before.lengthOfMonth(); day++) {
			View marker = days.getChildAt(first + day - 1).findViewById(R.id.anther);
			// Only days carrying a plan show the marker; every other day of the month must hide
			// it.
			assertEquals("day " + day, day == 10 || day == 20 ? View.VISIBLE : View.GONE, marker.getVisibility());
			if (day == 10 || day == 20) {
				// The overdue plan on day 10 uses calendar_isinvested and the plain plan on day 20
				// uses calendar_isrepayed.
				assertEquals(day == 10 ? R.drawable.calendar_isinvested : R.drawable.calendar_isrepayed,
						shadowOf(marker.getBackground()).getCreatedFromResId());
			}
		}
		// The first click returns to the current month, the second moves to the later month.
		host.click(R.id.cunli_repayment_plan_next);
		host.click(R.id.cunli_repayment_plan_next);
		assertEquals(month(after), text(plan, R.id.cunli_repayment_plan_label));
		// Only the 3.00 plan counts there; the other account's 100.00 on day 11 is left out, and
		// nothing is paid back yet.
		assertEquals(List.of("3.00", "0.00"), List.of(text(plan, R.id.cunli_repayment_plan_shouldback_total),
				text(plan, R.id.cunli_repayment_plan_hasback_total)));

		// three months back and twelve forward, no further
		for (int i = 0; i < 5; i++) {
			// Starting one month ahead, five clicks would reach four months back, but the label
			// stops at three.
			host.click(R.id.cunli_repayment_plan_previous);
		}
		assertEquals(month(today.minusMonths(3)), text(plan, R.id.cunli_repayment_plan_label));
		// Seventeen clicks from three months back would pass twelve forward; the label stops at
		// twelve.
		for (int i = 0; i < 17; i++) {
			host.click(R.id.cunli_repayment_plan_next);
		}
		assertEquals(month(today.plusMonths(12)), text(plan, R.id.cunli_repayment_plan_label));
	}

	/** Picks the day this many years from now in the date popup the field opens. */
	static void pickDate(AppHost host, int years) {
		host.click(R.id.input_validityDate);
		View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((WheelView) picker.findViewById(R.id.wheel_year)).setSelection(LocalDate.now().getYear() + years - 1965, false);
		// Lets the selection settle before the OK button confirms it.
		host.run(0);
		picker.findViewById(R.id.tv_ok).performClick();
	}

	static String save(AppHost host) {
		// Returns the latest toast, so each call reads the message the save click produced.
		host.click(R.id.button_set_autoconfiguration);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void autoBidChecksInOrder() throws Exception {
		AppHost host = signedIn(Accounts.register());
		menu(host, 5);
		host.run(1100);
		host.click(R.id.mask);
		// While auto-bid is switched off, the mask only shows a toast; the switch click below
		// turns it on.
		assertEquals("开启后才能操作", ShadowToast.getTextOfLatestToast());
		host.click(R.id.switch_auto_config);

		// Each save reports the first check not yet met, so fixing one field at a time walks the
		// checks in order: date chosen, date not in the past, total given, total at least 100,
		// total upper bound, single amount given, single amount at least 100, single not above
		// total.
		assertEquals("请选择截止日期", save(host));
		pickDate(host, -1);
		assertEquals("选择时间错误", save(host));
		pickDate(host, 1);
		assertEquals("请输入投资金额", save(host));
		host.type(R.id.input_totalAmount, "99");
		assertEquals("投资金额不能小于100", save(host));
		host.type(R.id.input_totalAmount, "100001");
		assertEquals("投资金额小于100000", save(host));
		host.type(R.id.input_totalAmount, "1000");
		assertEquals("请输入单笔限额", save(host));
		host.type(R.id.input_single_amount, "99");
		assertEquals("单笔投资金额不能小于100", save(host));
		host.type(R.id.input_single_amount, "1001");
		assertEquals("单笔投资金额不能大于投资金额", save(host));
		host.type(R.id.input_single_amount, "1000.5");
		// 1000.5 is rejected like 1001, so the fraction counts when the single amount is compared
		// with the total.
		assertEquals("单笔投资金额不能大于投资金额", save(host));
	}

	/**
	 * Purpose and time are empty so only the account way and amount shape the row.
	 */
	static TactionRecordItem record(String way, String amount) {
		TactionRecordItem item = new TactionRecordItem();
		item.setAccountWay(way);
		item.setTradingAmount(amount);
		item.setTradingPurpose("");
		item.setTradingTime("");
		return item;
	}

	@Test
	public void recordSignsAndPagingEnd() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		TradeRecordSimpleAdapter adapter = new TradeRecordSimpleAdapter(app,
				List.of(record("IN", "1234.5"), record("OUT", "20"), record("FROZEN", "3.00")));
		List<String> amounts = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			// The third text of each row holds the formatted amount.
			amounts.add(texts(adapter.getView(i, null, null)).get(2));
		}
		// IN gets a plus sign, grouping and two decimals, OUT a minus sign, and FROZEN no sign.
		assertEquals(List.of("+1,234.50", "-20.00", "3.00"), amounts);

		// eleven records: a page of ten, then a page of one that ends the paging
		Accounts user = Accounts.register();
		// Sets up the account so its records list holds eleven entries, as the checks below
		// expect.
		fund(user, 1000, null, 100, 100, 100, 100, 100, 100, 100, 100);
		AppHost host = signedIn(user);
		Activity records = menu(host, 6);
		host.run(1100);
		View pull = records.findViewById(R.id.listView);
		ListView list = list(records, R.id.listView);
		// The adapter count includes two rows that are not records, so ten records form the first
		// page.
		assertEquals(10, list.getAdapter().getCount() - 2);
		// Drags up, at most four times, until the last row is visible.
		for (int i = 0; i < 4 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
			drag(host, pull, 160, 400, 0, -300);
			host.run(1000);
		}
		// One more drag at the end asks for the next page.
		drag(host, pull, 160, 400, 0, -300);
		host.run(1600);
		assertEquals(11, list.getAdapter().getCount() - 2);
		// Item 11 is the eleventh record, the one from the deposit.
		assertEquals("充值", ((TactionRecordItem) list.getAdapter().getItem(11)).getTradingPurpose());
		// Further drags at the end load nothing, so the count stays at eleven.
		for (int i = 0; i < 2; i++) {
			drag(host, pull, 160, 400, 0, -300);
			host.run(1600);
		}
		assertEquals(11, list.getAdapter().getCount() - 2);

		// the plain records screen: the list goes idle at its end twice before the next page answers
		TactionRecordsAcitvity plain = (TactionRecordsAcitvity) host.start(new Intent(app, TactionRecordsAcitvity.class), -1);
		host.run(0);
		ListView plainList = plain.findViewById(R.id.tactionrecordslist);
		// Reports the last visible row as the last of eleven, so the two idle events that follow
		// come at the list end.
		plain.onScroll(plainList, 0, 11, 11);
		plain.onScrollStateChanged(plainList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		plain.onScrollStateChanged(plainList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		host.run(0);
		// This adapter adds one extra row, so eleven records means a count of twelve.
		assertEquals(11, plainList.getAdapter().getCount() - 1);
	}

	static User user(String uid, String nick) {
		User user = new User();
		user.setUid(uid);
		user.setNickName(nick);
		user.setPassword("token-" + nick);
		return user;
	}

	@Test
	public void localTablesThroughDbManager() {
		Application app = RuntimeEnvironment.getApplication();
		// With no saved user the current user is null.
		assertNull(DbManager.open(app).getCurrentUser());
		DbManager.open(app).saveUser(user("501", "first"));
		DbManager.open(app).saveUser(user("502", "second"));
		User current = DbManager.open(app).getCurrentUser();
		// The second save replaces the first: one row remains, holding the later user's fields.
		assertEquals(List.of("502", "second", "token-second"), List.of(current.getUid(), current.getNickName(), current.getPassword()));
		assertEquals(1, DbManager.open(app).queryAll(User.class).size());

		AppSettings.currentAccount = "502";
		LocalDate day = LocalDate.of(2025, 3, 5);
		// Two March plans and one April plan for 502, plus one March plan for 501 on the same day.
		DbManager.open(app).replaceRepaymentPlanItems(List.of(plan("502", day, "1.00", 0), plan("502", day.plusDays(1), "2.00", 0),
				plan("501", day, "4.00", 0), plan("502", day.plusMonths(1), "8.00", 0)));
		List<RepaymentPlanItem> found = DbManager.open(app).findPlansByDate("2025-03-05");
		// An exact day for the current account matches one plan; 501's plan on the same day is
		// left out.
		assertEquals(1, found.size());
		assertEquals("1.00", found.get(0).getReturnAmount());
		// The month prefix matches 502's plans on March 5 and 6, not April's or 501's.
		assertEquals(2, DbManager.open(app).searchPlansByDate("2025-03").size());
		AppSettings.currentAccount = "501";
		// After switching accounts the same day returns 501's plan.
		assertEquals("4.00", DbManager.open(app).findPlansByDate("2025-03-05").get(0).getReturnAmount());
	}
}
