package com.zendavia.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * Term and rate pickers side by side with a confirm button; the children are built in code. On
 * confirm the chosen term is written as "N月" and the chosen rate as "N%" (an option that already
 * carries its unit is written as it is), then the dialog is dismissed. The variant with minimum and
 * maximum fields writes the minimums and raises a maximum that is empty or below its new minimum.
 */
public class PickerView extends LinearLayout {

	private final ArrayList<String> months;
	private final ArrayList<String> rates;
	private NumberPicker monthPicker;
	private NumberPicker ratePicker;

	public PickerView(Context context, EditText monthField, ArrayList<String> months, ArrayList<String> rates,
			AlertDialog dialog, EditText rateField) {
		this(context, monthField, null, months, rates, dialog, rateField, null);
	}

	public PickerView(Context context, final EditText minMonth, final EditText maxMonth, ArrayList<String> months,
			ArrayList<String> rates, final AlertDialog dialog, final EditText minRate, final EditText maxRate) {
		super(context);
		this.months = months;
		this.rates = rates;
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);

		LinearLayout pickers = new LinearLayout(context);
		pickers.setOrientation(LinearLayout.HORIZONTAL);
		pickers.setGravity(Gravity.CENTER);
		monthPicker = createPicker(context, months, minMonth);
		ratePicker = createPicker(context, rates, minRate);
		pickers.addView(monthPicker, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		pickers.addView(ratePicker, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		addView(pickers, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

		Button confirm = new Button(context);
		confirm.setText("确定");
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!PickerView.this.months.isEmpty()) {
					write(minMonth, maxMonth, withUnit(PickerView.this.months.get(monthPicker.getValue()), "月"));
				}
				if (!PickerView.this.rates.isEmpty()) {
					write(minRate, maxRate, withUnit(PickerView.this.rates.get(ratePicker.getValue()), "%"));
				}
				dialog.dismiss();
			}
		});
		addView(confirm, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * A picker over the options, starting at the one the field shows (the first one otherwise).
	 */
	private static NumberPicker createPicker(Context context, ArrayList<String> options, EditText field) {
		NumberPicker picker = new NumberPicker(context);
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		picker.setWrapSelectorWheel(false);
		if (options.isEmpty()) {
			return picker;
		}
		picker.setMinValue(0);
		picker.setMaxValue(options.size() - 1);
		picker.setDisplayedValues(options.toArray(new String[options.size()]));
		String current = field.getText().toString();
		for (int i = 0; i < options.size(); i++) {
			if (current.equals(options.get(i)) || current.equals(withUnit(options.get(i), "月"))
					|| current.equals(withUnit(options.get(i), "%"))) {
				picker.setValue(i);
				break;
			}
		}
		return picker;
	}

	/**
	 * A bare number gets the unit; an option with text of its own (e.g. "3月存", "9%") stays as is.
	 */
	private static String withUnit(String option, String unit) {
		return option.matches("[0-9.]+") ? option + unit : option;
	}

	/**
	 * The number in a field's text, or -1 if it has none.
	 */
	private static double number(String text) {
		String digits = text.replaceAll("[^0-9.]", "");
		try {
			return Double.parseDouble(digits);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static void write(EditText field, EditText maxField, String text) {
		field.setText(text);
		if (maxField != null) {
			String max = maxField.getText().toString();
			if (number(max) < number(text)) {
				maxField.setText(text);
			}
		}
	}
}
