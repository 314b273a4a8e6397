/*
 * Handles a day wheel change by storing the new day in the shared owner and rewriting the EditText
 * with the full date. It recomputes the day wheel's maximum from the owner's year and month, which
 * this listener does not change.
 */
package com.zendavia.ui.view;

import android.widget.EditText;

import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.MonthDaysCalculator;

import net.simonvt.numberpicker.NumberPicker;
import net.simonvt.numberpicker.NumberPicker.OnValueChangeListener;

class DayChangeListener implements OnValueChangeListener {
		final DatePickerView owner;
		private final NumberPicker dayi;
		private final EditText date;
		private final MonthDaysCalculator now;

		DayChangeListener(DatePickerView owner, final MonthDaysCalculator now,
				final NumberPicker dayi, final EditText date) {
			this.owner = owner;
			this.now = now;
			this.dayi = dayi;
			this.date = date;

		}
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// newVal already lies within the wheel's range, so unlike the year and month listeners
			// no clamping is done here.
			owner.day = newVal;
			int maxDays = now.daysInMonth(now.isLeapYear(owner.year),
					owner.month);
			dayi.setMaxValue(maxDays);
			date.setText(owner.year + "-"
					+ CommonUtils.formatTwoDigits(owner.month) + "-"
					+ CommonUtils.formatTwoDigits(owner.day));

		}
	}
