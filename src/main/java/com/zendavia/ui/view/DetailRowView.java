package com.zendavia.ui.view;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.utils.DensityUtils;

/**
 * Label/value row under a DetailTitleView; the children are built in code.
 */
public class DetailRowView extends LinearLayout {

	private final TextView labelView;
	private final TextView valueView;

	public DetailRowView(Context context) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		int padding = DensityUtils.dpToPx(context, 12f);
		setPadding(padding, padding / 2, padding, padding / 2);
		labelView = new TextView(context);
		labelView.setTextColor(0xFF999999);
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		addView(labelView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		valueView = new TextView(context);
		valueView.setTextColor(0xFF333333);
		valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
		valueParams.leftMargin = padding;
		addView(valueView, valueParams);
	}

	public void setLabelAndValue(String label, String value) {
		labelView.setText(label);
		valueView.setText(value);
	}
}
