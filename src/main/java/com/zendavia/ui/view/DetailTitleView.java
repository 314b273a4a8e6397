package com.zendavia.ui.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.utils.DensityUtils;

/**
 * Section heading: a coloured mark followed by the heading text; the children are built in code.
 */
public class DetailTitleView extends LinearLayout {

	private final TextView textView;

	public DetailTitleView(Context context) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int padding = DensityUtils.dpToPx(context, 12f);
		setPadding(padding, padding, padding, padding / 2);
		TextView mark = new TextView(context);
		mark.setBackgroundColor(0xFFE84C3D);
		LinearLayout.LayoutParams markParams = new LinearLayout.LayoutParams(
				DensityUtils.dpToPx(context, 3f), DensityUtils.dpToPx(context, 16f));
		markParams.rightMargin = padding / 2;
		addView(mark, markParams);
		textView = new TextView(context);
		textView.setTextColor(0xFF333333);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setText(String text) {
		textView.setText(text);
	}
}
