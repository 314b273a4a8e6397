/*
 * Handles a month wheel change by storing the new 1-based month, resetting the day wheel's maximum
 * for that month in the owner's year, and rewriting the EditText.
 */
package com.zendavia.ui.view;

import android.widget.EditText;

import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.MonthDaysCalculator;

import net.simonvt.numberpicker.NumberPicker;
import net.simonvt.numberpicker.NumberPicker.OnValueChangeListener;

class MonthChangeListener implements OnValueChangeListener {
		final DatePickerView owner;
		private final NumberPicker dayi;
		private final EditText date;
		private final MonthDaysCalculator now;

		MonthChangeListener(DatePickerView owner, final MonthDaysCalculator now,
				final NumberPicker dayi, final EditText date) {
			this.owner = owner;
			this.now = now;
			this.dayi = dayi;
			this.date = date;

		}
		
		@Override
		public void onValueChange(NumberPicker picker, final int oldVal,
				final int newVal) {
			owner.month = newVal;
			int maxDays = now.daysInMonth(now.isLeapYear(owner.year),
					owner.month);
			dayi.setMaxValue(maxDays);
			// Clamps the remembered day to the new month's length, e.g. day 31 moving to a month
			// whose daysInMonth is 30 becomes 30, so the text never names a day the wheel cannot
			// show.
			owner.day = Math.min(owner.day, maxDays);
			date.setText(owner.year + "-"
					+ CommonUtils.formatTwoDigits(owner.month) + "-"
					+ CommonUtils.formatTwoDigits(owner.day));

		}
	}
