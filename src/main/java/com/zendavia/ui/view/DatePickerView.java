/*
 * Builds a year, month and day wheel picker whose choice is written back into the given EditText
 * as year-month-day text. The constructor seeds the shared year, month and day fields from the
 * field's text and sets the wheel ranges. It then hands those fields to three change listeners,
 * which update them and rewrite the text. The day wheel's upper bound depends on both year and
 * month, so it is set from the seeded values before the listeners take over.
 */
package com.zendavia.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zendavia.R;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.MonthDaysCalculator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.simonvt.numberpicker.NumberPicker;

public class DatePickerView extends LinearLayout {

	/**
	 * Package-private so the year, month and day listeners can read and change the current
	 * selection; month is 1-based, unlike Calendar.MONTH.
	 */
	int year;
	int month;
	int day;

	public DatePickerView(Context context, final EditText date) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View r = inflater.inflate(R.layout.date_picker_view, null);
		setGravity(Gravity.CENTER);

		// 1.获得EditText上显示的日期2.转换成Calendar日期类型3.设置日期到日历4.获得年月日
		String datestr = date.getText().toString();
		Calendar orgDate = Calendar.getInstance();
		// The prompt text is not a date, so the year is fixed at 2014, the bottom of the year
		// wheel, and month and day come from today.
		if (datestr.equals("选择有效日期")) {
			year = 2014;
			month = orgDate.get(Calendar.MONTH) + 1;
			day = orgDate.get(Calendar.DATE);
		} else {

			SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd");
			try {
				Date datestrtoDate = sFormat.parse(datestr);
				orgDate.setTime(datestrtoDate);
				year = orgDate.get(Calendar.YEAR);
				month = orgDate.get(Calendar.MONTH) + 1;
				day = orgDate.get(Calendar.DATE);

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// Writes the seeded date back before any wheel moves, so the field already shows it if the
		// user never scrolls.
		date.setText(year + "-" + CommonUtils.formatTwoDigits(month) + "-"
				+ CommonUtils.formatTwoDigits(day));

		NumberPicker yeari = (NumberPicker) r
				.findViewById(R.id.date_number_picker1);
		NumberPicker monthi = (NumberPicker) r
				.findViewById(R.id.date_number_picker2);
		NumberPicker dayi = (NumberPicker) r
				.findViewById(R.id.date_number_picker3);

		yeari.setMaxValue(2114);
		yeari.setMinValue(2014);
		yeari.setFocusable(true);
		yeari.setFocusableInTouchMode(true);
		monthi.setMaxValue(12);
		monthi.setMinValue(1);
		monthi.setFocusable(true);
		monthi.setFocusableInTouchMode(true);
		final MonthDaysCalculator now = new MonthDaysCalculator();
		// The maximum comes from the seeded year and month, for example a leap year with month 2;
		// each listener recomputes it on every change.
		dayi.setMaxValue(now.daysInMonth(now.isLeapYear(year), month));
		dayi.setMinValue(1);
		dayi.setFocusable(true);
		dayi.setFocusableInTouchMode(true);
		yeari.setOnValueChangedListener(new YearChangeListener(this, now,
				dayi, date));
		monthi.setOnValueChangedListener(new MonthChangeListener(this, now,
				dayi, date));
		dayi.setOnValueChangedListener(new DayChangeListener(this, now,
				dayi, date));

		// Values are set after the ranges, since NumberPicker clamps a value to its current min
		// and max.
		yeari.setValue(year);
		monthi.setValue(month);
		dayi.setValue(day);
		addView(r);
	}

}
