package com.zendavia.ui.view;

import android.widget.EditText;

import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.MonthDaysCalculator;

import net.simonvt.numberpicker.NumberPicker;
import net.simonvt.numberpicker.NumberPicker.OnValueChangeListener;

/**
 * Stores the picked year on the owner, resets the day maximum for that year and the current month,
 * then rewrites the EditText.
 */
class YearChangeListener implements OnValueChangeListener {
		final DatePickerView owner;
		private final NumberPicker dayi;
		private final EditText date;
		private final MonthDaysCalculator now;

		YearChangeListener(DatePickerView owner,final MonthDaysCalculator now,
				final NumberPicker dayi, final EditText date) {
			this.owner = owner;
			this.now = now;
			this.dayi = dayi;
			this.date = date;

		}
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			owner.year = newVal;
			int maxDays = now.daysInMonth(now.isLeapYear(owner.year),
					owner.month);
			dayi.setMaxValue(maxDays);
			owner.day = Math.min(owner.day, maxDays);
			date.setText(owner.year + "-"
					+ CommonUtils.formatTwoDigits(owner.month) + "-"
					+ CommonUtils.formatTwoDigits(owner.day));

		}

	
	}
