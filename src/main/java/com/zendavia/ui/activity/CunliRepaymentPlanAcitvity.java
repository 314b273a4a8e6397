/*
 * Monthly repayment calendar. A ViewFlipper holds a seven-column grid of days for one month, arrow
 * buttons flip between months, and a list below shows the stored repayment plans for the selected
 * day. onCreate captures the current year, month and day, binds the views and requests plan data
 * through fetchAndSavePlan with a RepaymentPlanSaveCallback; it does not build a grid itself.
 * createMonthGrid, refreshMonthView and refreshTotals share state: currentPage, currentMonth and
 * the year-month string written to AppSettings.userPhone, which the database queries read. A
 * month's grid must therefore be built before its totals or day details are queried.
 */
package com.zendavia.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.adapter.CalendarAdapter;
import com.zendavia.ui.adapter.RepaymentPlanAdapter;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.DateInfo;
import com.zendavia.ui.dao.RepaymentPlanItem;
import com.zendavia.ui.view.NoScrollGridView;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.CalendarUtils;
import com.zendavia.utils.RepaymentCalculator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CunliRepaymentPlanAcitvity extends BaseActivity implements
        OnClickListener {

    TextView monthLabel;
    private ImageView prevButton;
    private ImageView nextButton;

    Context context;

    /**
     * Year and month when the screen starts; CalendarUtils.offsetDate turns each page number into
     * a year and month relative to these.
     */
    private int startYear, startMonth;
    private int currentMonth;
    private ListView listView;
    RepaymentPlanAdapter planAdapter;
    private TextView shouldBackView, hasBackView;
    private String dateString;
    View emptyView;

    String selectedDate;

    RelativeLayout rootLayout;
    ViewFlipper flipper = null;
    NoScrollGridView gridView = null;

    /**
     * Page 4 is the starting page, and onClick keeps the page within 1 to 16.
     */
    private int currentPage = 4;
    int flipOffset = 4;
    public List<DateInfo> dateList = null;
    public List<DateInfo> monthItems = null;

    /**
     * Day of the month when the screen starts, used to preselect today's cell on the starting
     * page.
     */
    public int today = 0;
    
    public CalendarAdapter gridAdapter = null;

    private void updateEmptyState(List<RepaymentPlanItem> list) {
    	if (list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the grid for page p. As side effects it sets currentMonth, monthItems, gridAdapter
     * and the shared year-month string, so later queries refer to page p's month.
     */
    NoScrollGridView createMonthGrid(int p) {

        int year_c = CalendarUtils.offsetDate(p, startYear, startMonth, "year");
        currentMonth = CalendarUtils.offsetDate(p, startYear, startMonth, "month");

        // The format is a four-digit year, a dash and a two-digit month, so month 3 becomes 03.
        // refreshTotals and updateDayDetail query the database with this string.
        AppSettings.userPhone = String.format("%04d-%02d", year_c,
                currentMonth);

        dateString = CalendarUtils.formatMonthStart(year_c, currentMonth);
        try {
            // An exception here is swallowed, and monthItems keeps whatever it held before, so the
            // grid then shows the previously loaded cells.
            monthItems = CalendarUtils.getCalendarMonth(context,dateString,currentMonth);
        } catch (Exception e) {
        }

        gridView = new NoScrollGridView(context);
        gridView.setDescendantFocusability(NoScrollGridView.FOCUS_AFTER_DESCENDANTS);
        gridAdapter = new CalendarAdapter(context, currentMonth);
        gridAdapter.setItems(monthItems);
        // Only the starting page selects today's cell and loads its plans; updateDayDetail reads
        // gridAdapter, which was assigned just above.
        if (p == 4) {
        	AppLog.logVerbose("初始化");
            dateList = monthItems;
            int todayPosition = RepaymentCalculator.getTodayPosition(monthItems, today);
            gridAdapter.setSelectedPosition(todayPosition);
            updateDayDetail(todayPosition);
        }
        // A date chosen earlier stays highlighted whenever its month's grid is rebuilt.
        if (selectedDate != null) {
            gridAdapter.setSelectedDate(selectedDate);
            AppLog.logVerbose("date  = " + selectedDate);
        }

        gridView.setNumColumns(7);
        // 0x00000000 is fully transparent, so the grid draws no default press highlight.
        gridView.setSelector(new ColorDrawable(0x00000000));
        gridView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        gridView.setAdapter(gridAdapter);

        gridView.setOnItemClickListener(new DateItemClickListener(this));

        return gridView;
    }

    private void bindClicks() {
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }
    
    /**
     * Requests the plans for the current account; fetchAndSavePlan receives a
     * RepaymentPlanSaveCallback that holds this activity.
     */
    private void loadRepaymentData() {
        showloading();
        HashMap<String, String> args = new NullRemovingMap();
        args.put("laneUrl",
                "https://www.lending.example/invest/mobile_se/getinvestingsReturn.action");
        args.put("uid", AppSettings.currentAccount);
        RequestHandler.create(context).fetchAndSavePlan(args, false,
                new RepaymentPlanSaveCallback(this));       
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // flipOffset 0 makes the new grid go in at index 1. The guard keeps currentPage at 1
            // or above: from page 4, three taps reach page 1 and a fourth tap does nothing.
            case R.id.cunli_repayment_plan_previous:
                flipOffset = 0;
                if (currentPage > 1) {

                    showPreviousMonth(flipOffset);
                }

                break;
            case R.id.cunli_repayment_plan_next:
                flipOffset = 0;
                // From page 4, twelve taps reach page 16, the highest page.
                if (currentPage < 16) {
                    showNextMonth(flipOffset);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The order matters. The grid is built first so that the label and totals read the new month;
     * then it is inserted at offset+1 and shown, and index 0 is removed. When the flipper holds
     * one grid, showNext moves to index 1, and removing index 0 leaves only the new grid.
     */
    private void showNextMonth(int offset) {
        currentPage++;
        gridView = createMonthGrid(currentPage);
        refreshMonthView(monthLabel);
        flipper.addView(gridView, offset + 1);
        flipper.showNext();
        flipper.removeViewAt(0);
    }

    /**
     * Same steps as showNextMonth. With two children, showPrevious from index 0 wraps to index 1,
     * which is the new grid, so removing index 0 again leaves only that grid.
     */
    private void showPreviousMonth(int offset) {
        currentPage--;
        gridView = createMonthGrid(currentPage);
        refreshMonthView(monthLabel);
        flipper.addView(gridView, offset + 1);
        flipper.showPrevious();
        flipper.removeViewAt(0);
    }

    /**
     * Every plan of the current month is added to the should-return total. A plan is added to the
     * has-returned total only if CalendarUtils.isPastCutoff accepts its return date. parseDouble
     * throws on an amount that is not numeric.
     */
    public void refreshTotals() {
        List<RepaymentPlanItem> pitems = DbManager.open(context).searchPlansByDate(
                AppSettings.userPhone);
        double hasback = 0.00, shouldback = 0.00;
        for (RepaymentPlanItem rpItem : pitems) {
            boolean crossDay = CalendarUtils.isPastCutoff(rpItem.getReturnDate());
            double returnAmount = Double.parseDouble(rpItem.getReturnAmount());
            if (crossDay) {
                hasback += returnAmount;
            }
            shouldback += returnAmount;
        }
        // Two fixed decimals and at least one integer digit: 1234.5 becomes 1234.50 and 0 becomes
        // 0.00, before formatMoney is applied.
        DecimalFormat df = new DecimalFormat("##0.00");
        AppLog.logVerbose("shouldback=======" + CommonUtils.formatMoney(df.format(shouldback)));
        AppLog.logVerbose("hasback=======" + CommonUtils.formatMoney(df.format(hasback)));
        shouldBackView.setText(CommonUtils.formatMoney(df.format(shouldback)));
        hasBackView.setText(CommonUtils.formatMoney(df.format(hasback)));
    }
    
    /**
     * Loads the plans for a tapped cell of the current grid into the list. A cell whose
     * getIsrongzi is -1 gets an empty list with no query. Otherwise the day is padded to two
     * digits and appended to the shared year-month string; day 5, for example, adds -05.
     */
    public void updateDayDetail(int clickedPosition) {

        DateInfo sdi = (DateInfo) gridAdapter.getItem(clickedPosition);
        List<RepaymentPlanItem> items;
        AppLog.logVerbose("today  position="+clickedPosition);
        if (sdi.getIsrongzi() != -1) {
            int date = sdi.getDate();
            String d;
            if (date < 10) {
                d = "0" + date;
            } else {
                d = "" + date;
            }

            String fullDate = AppSettings.userPhone + "-" + d;
            items = DbManager.open(context).findPlansByDate(
                    fullDate);
            AppLog.logVerbose("1");
        } else {
            items = new ArrayList<RepaymentPlanItem>();
            AppLog.logVerbose("2");
        }

        AppLog.logVerbose("listsize=" + items.size());
        planAdapter.setItems(items);
        updateEmptyState(items);

    }

    /**
     * Updates the heading and totals for currentPage. It then shows the selected day's plans only
     * if selectedDate contains this month's year-month string; otherwise it clears the list.
     */
    public void refreshMonthView(TextView monthview) {
        String dateStringTmp = new String();
        int year = CalendarUtils.offsetDate(currentPage, startYear, startMonth,
                "year");
        currentMonth = CalendarUtils.offsetDate(currentPage, startYear, startMonth,
                "month");

        monthview.setText(String.format("%04d年%02d月", year, currentMonth));
        refreshTotals();

        if (selectedDate == null || !selectedDate.contains(AppSettings.userPhone)) {
            List<RepaymentPlanItem> items = new ArrayList<RepaymentPlanItem>();
            planAdapter.setItems(items);
            updateEmptyState(items);

        } else {
            dateStringTmp = selectedDate;
            List<RepaymentPlanItem> items = DbManager.open(
                    context).findPlansByDate(dateStringTmp);
            planAdapter.setItems(items);
            updateEmptyState(items);

        }
    }

    /**
     * Same heading and totals as refreshMonthView, but the plan list is left as it is.
     */
    public void updateMonthLabel(TextView monthview) {
        String dateStringTmp = new String();
        int year = CalendarUtils.offsetDate(currentPage, startYear, startMonth,
                "year");
        currentMonth = CalendarUtils.offsetDate(currentPage, startYear, startMonth,
                "month");
        monthview.setText(String.format("%04d年%02d月", year, currentMonth));
        refreshTotals();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("还款计划");
        setContentLayout(R.layout.cunli_repayment_plan);

        // Captured once, so paging is always relative to the starting month, not to the month on
        // display.
        startYear = CalendarUtils.getCurrentYear();
        startMonth = CalendarUtils.getCurrentMonth();
        today = CalendarUtils.getCurrentDay();
        context = this;
        emptyView = findViewById(R.id.cunli_repayment_plan_empty_view);
        rootLayout = (RelativeLayout) findViewById(R.id.cunli_repayment_plan_root);
        monthLabel = (TextView) findViewById(R.id.cunli_repayment_plan_label);
        prevButton = (ImageView) findViewById(R.id.cunli_repayment_plan_previous);
        nextButton = (ImageView) findViewById(R.id.cunli_repayment_plan_next);
        shouldBackView = (TextView) findViewById(R.id.cunli_repayment_plan_shouldback_total);
        hasBackView = (TextView) findViewById(R.id.cunli_repayment_plan_hasback_total);

        bindClicks();
        listView = (ListView) findViewById(R.id.cunli_repayment_plan_list);
        listView.setSelector(new ColorDrawable(0x00000000));
        planAdapter = new RepaymentPlanAdapter(context);
        listView.setAdapter(planAdapter);

        flipper = (ViewFlipper) findViewById(R.id.cunli_repayment_plan_flipper);

        // Sent last, after the list and adapter exist.
        loadRepaymentData();

    }

}
