package com.zendavia.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.utils.DensityUtils;

/**
 * Title bar: a back button on the left, the title in the middle and an optional text button on the
 * right. Its children are built in code. The back button finishes the hosting Activity unless
 * another listener is set.
 */
public class TopBarView extends RelativeLayout {

	private TextView leftView;
	private TextView titleView;
	private TextView rightView;

	public TopBarView(Context context) {
		this(context, null);
	}

	public TopBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int padding = DensityUtils.dpToPx(context, 12f);
		setMinimumHeight(DensityUtils.dpToPx(context, 48f));
		if (getBackground() == null) {
			setBackgroundColor(0xFFE84C3D);
		}

		leftView = sideView(context, padding, ALIGN_PARENT_LEFT);

		titleView = new TextView(context);
		titleView.setTextColor(0xFFFFFFFF);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setGravity(Gravity.CENTER);
		titleView.setSingleLine(true);
		LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titleParams.addRule(CENTER_IN_PARENT);
		addView(titleView, titleParams);

		rightView = sideView(context, padding, ALIGN_PARENT_RIGHT);

		setLiftOnclick(null);
	}

	private TextView sideView(Context context, int padding, int side) {
		TextView view = new TextView(context);
		view.setTextColor(0xFFFFFFFF);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		view.setGravity(Gravity.CENTER_VERTICAL);
		view.setPadding(padding, 0, padding, 0);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		params.addRule(side);
		params.addRule(CENTER_VERTICAL);
		addView(view, params);
		return view;
	}

	/**
	 * Sets the texts and which of the two buttons are shown.
	 */
	public void setup(String title, String leftText, String rightText, boolean showLeft, boolean showRight) {
		titleView.setText(title);
		leftView.setText(leftText);
		rightView.setText(rightText);
		leftView.setVisibility(showLeft ? View.VISIBLE : View.GONE);
		rightView.setVisibility(showRight ? View.VISIBLE : View.GONE);
	}

	/**
	 * Listener of the back button; null finishes the Activity that shows this bar.
	 */
	public void setLiftOnclick(View.OnClickListener listener) {
		if (listener == null) {
			listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Context context = getContext();
					if (context instanceof Activity) {
						((Activity) context).finish();
					}
				}
			};
		}
		leftView.setOnClickListener(listener);
	}

	public void setRightOnclick(View.OnClickListener listener) {
		rightView.setOnClickListener(listener);
	}

	public void setRightText(String text) {
		rightView.setText(text);
	}
}
