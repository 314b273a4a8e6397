/*
 * Three-wheel date picker that inflates R.layout.wheel_date and fills month, year and day wheels
 * from WheelItem lists. All wheels share one WheelSelectListener, which calls setDate, setMonth or
 * setYear; month and year changes rebuild the day list so its length matches the month and leap
 * year. The chosen date lives in day, zero-based month and year, and getDateString reads it back.
 */
package com.zendavia.utils;

import android.view.Gravity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lee.wheel.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

import com.zendavia.R;

public class DataLayout extends LinearLayout
{
  /**
   * Days per month indexed by zero-based month; the February entry is overridden in updateDays.
   */
  private static final int[] daysInMonth;
  private static final String[] monthNames;
  /**
   * These lists are the same instances handed to the wheel adapters, so a wheel position indexes
   * straight into them.
   */
  ArrayList<WheelItem> months = new ArrayList();
  ArrayList<WheelItem> years = new ArrayList();
  ArrayList<WheelItem> days = new ArrayList();
  TextView titleView = null;
  WheelView dayWheel = null;
  WheelView monthWheel = null;
  WheelView yearWheel = null;
  int day = 0;
  int month = 0;
  int year = 0;
  /**
   * Created during field initialisation, before the constructors call initView, so the wheels can
   * register it there.
   */
  private com.lee.wheel.widget.TosAdapterView.OnItemSelectedListener selectListener = new WheelSelectListener(this);

  static
  {
    int[] monthLengths = new int[12];
    monthLengths[0] = 31;
    monthLengths[1] = 28;
    monthLengths[2] = 31;
    monthLengths[3] = 30;
    monthLengths[4] = 31;
    monthLengths[5] = 30;
    monthLengths[6] = 31;
    monthLengths[7] = 31;
    monthLengths[8] = 30;
    monthLengths[9] = 31;
    monthLengths[10] = 30;
    monthLengths[11] = 31;
    daysInMonth = monthLengths;
    monthNames = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" };
  }

  public DataLayout(Context context)
  {
    super(context);
    initView(context);
  }

  public DataLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs, 0);
    initView(context);
  }

  public DataLayout(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initView(context);
  }

  private void updateDays(int selectedYear, int selectedMonth, int selectedDay)
  {
    this.days.clear();
    // Valid indexes are 0 to 11; any other month throws ArrayIndexOutOfBoundsException.
    int count = daysInMonth[selectedMonth];
    // February depends on the year
    if (1 == selectedMonth)
      count = isLeapYear(selectedYear) ? 29 : 28;
    // Day values start at 1, so day wheel position p holds day p + 1, which initDate relies on
    // when selecting today.
    for (int d = 1; d <= count; d++)
    {
      this.days.add(new WheelItem(this, d, String.valueOf(d)));
    }
    ((WheelAdapter)this.dayWheel.getAdapter()).setItems(this.days);
  }

  final void setDate(int value)
  {
    // Only records the day; the other wheels and lists are not touched.
    if (value != this.day)
      this.day = value;
  }

  final void setMonth(int value)
  {
    if (value != this.month)
    {
      this.month = value;
      // Passed on, but updateDays does not use it.
      int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
      // A month change rebuilds the day list. A year change rebuilds it too, so the February
      // length follows the year.
      updateDays(this.year, value, today);
    }
  }

  final void setYear(int value)
  {
    if (value != this.year)
    {
      this.year = value;
      // Rebuilding here keeps February at 29 days in leap years and 28 otherwise.
      updateDays(value, this.month, this.day);
    }
  }

  private boolean isLeapYear(int value)
  {
    // Gregorian rule: divisible by 4 and not by 100, or divisible by 400, so a century year is
    // leap only when divisible by 400.
    return ((value % 4 == 0) && (value % 100 != 0)) || (value % 400 == 0);
  }

  public String getDateString()
  {
    Object[] args = new Object[3];
    args[0] = Integer.valueOf(this.year);
    // month is zero-based, so one is added; month index 2 with day 5 formats as "-03-05" after the
    // year.
    args[1] = Integer.valueOf(1 + this.month);
    args[2] = Integer.valueOf(this.day);
    return String.format("%d-%02d-%02d", args);
  }

  public void initView(Context context)
  {
    // Inflated without a parent and added as this layout's child at the end of initView, after the
    // wheels are set up and filled.
    View view = LayoutInflater.from(context).inflate(R.layout.wheel_date, null);
    setGravity(Gravity.CENTER);
    this.dayWheel = ((WheelView)view.findViewById(R.id.wheel_day));
    this.monthWheel = ((WheelView)view.findViewById(R.id.wheel_month));
    this.yearWheel = ((WheelView)view.findViewById(R.id.wheel_year));
    this.dayWheel.setOnItemSelectedListener(this.selectListener);
    this.monthWheel.setOnItemSelectedListener(this.selectListener);
    this.yearWheel.setOnItemSelectedListener(this.selectListener);
    this.monthWheel.setUnselectedAlpha(0.2F);
    this.yearWheel.setUnselectedAlpha(0.2F);
    this.dayWheel.setUnselectedAlpha(0.2F);
    this.dayWheel.setSoundEffectsEnabled(true);
    this.monthWheel.setSoundEffectsEnabled(true);
    this.yearWheel.setSoundEffectsEnabled(true);
    this.dayWheel.setScrollCycle(true);
    this.monthWheel.setScrollCycle(true);
    this.yearWheel.setScrollCycle(true);
    this.dayWheel.setAdapter(new WheelAdapter(this, context));
    this.monthWheel.setAdapter(new WheelAdapter(this, context));
    this.yearWheel.setAdapter(new WheelAdapter(this, context));
    // Must follow setAdapter, since initDate casts each wheel's adapter to WheelAdapter and fills
    // it.
    initDate();
    addView(view);
  }

  private void initDate()
  {
    Calendar calendar = Calendar.getInstance();
    int currentYear = calendar.get(Calendar.YEAR);
    // zero-based
    int currentMonth = calendar.get(Calendar.MONTH);
    int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
    this.day = currentDay;
    // Fields are set directly, not through the setters, and updateDays then builds the day list
    // for the current month.
    this.month = currentMonth;
    this.year = currentYear;
    for (int m = 0; m < monthNames.length; m++)
    {
      this.months.add(new WheelItem(this, m, monthNames[m]));
    }
    // 101 years, 1965 through 2065, so year y sits at position y - 1965, matching the selection
    // below.
    for (int y = 1965; y <= 2065; y++)
    {
      this.years.add(new WheelItem(this, y, String.valueOf(y)));
    }
    ((WheelAdapter)this.monthWheel.getAdapter()).setItems(this.months);
    ((WheelAdapter)this.yearWheel.getAdapter()).setItems(this.years);
    updateDays(currentYear, currentMonth, currentDay);
    this.monthWheel.setSelection(currentMonth, true);
    this.yearWheel.setSelection(currentYear - 1965, true);
    this.dayWheel.setSelection(currentDay - 1, true);
  }
}
