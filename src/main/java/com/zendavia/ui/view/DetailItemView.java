/*
 * The constructor builds all the children: a horizontal row with a grey label and a value, then a
 * one-pixel divider. setItem fills the two texts. highlightValue and hideDivider change the look
 * for good, since nothing in this class restores the colour or shows the divider again, so a
 * reused row keeps those changes.
 */
package com.zendavia.ui.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.utils.DensityUtils;

/**
 * One label/value row with a divider line under it; the children are built in code.
 */
public class DetailItemView extends LinearLayout {

	private final TextView labelView;
	private final TextView valueView;
	private final View divider;

	public DetailItemView(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		int padding = DensityUtils.dpToPx(context, 12f);

		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(padding, padding, padding, padding);
		labelView = new TextView(context);
		labelView.setTextColor(0xFF999999);
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		row.addView(labelView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		valueView = new TextView(context);
		valueView.setTextColor(0xFF333333);
		valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		valueView.setGravity(Gravity.RIGHT);
		// Width 0 with weight 1 gives the value all the space the label leaves, right-aligned and
		// one padding away from the label.
		LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
		valueParams.leftMargin = padding;
		row.addView(valueView, valueParams);
		addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		divider = new View(context);
		divider.setBackgroundColor(0xFFE5E5E5);
		LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		// The divider starts one padding in from the left edge and runs to the right edge.
		dividerParams.leftMargin = padding;
		addView(divider, dividerParams);
	}

	public void setItem(String label, String value) {
		labelView.setText(label);
		valueView.setText(value);
	}

	/**
	 * Shows the value in the accent colour.
	 */
	public void highlightValue() {
		valueView.setTextColor(0xFFE84C3D);
	}

	public void hideDivider() {
		divider.setVisibility(View.GONE);
	}
}
