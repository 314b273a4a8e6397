/*
 * builder makes every view once, all hidden. The setters fill the views and raise the has-flags,
 * and show makes each part visible only if its flag is set before it shows the Dialog. The same
 * instance is both builder and dialog, so the setters are the chained calls and show is Dialog's
 * own. Calling a setter before builder fails on a null view.
 */
package com.zendavia.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.utils.DensityUtils;

/**
 * Alert with a title, a message and up to two buttons. A button first calls its listener and then
 * dismisses, so a listener that clears Dialog's mShowing (the forced update) keeps the dialog open;
 * for that this class extends Dialog directly. With no button set, one "确定" button only closes it.
 */
public class CustomDialogBuilder2 extends Dialog {

	private TextView titleView;
	private TextView messageView;
	private Button negativeButton;
	private Button positiveButton;
	/**
	 * The setters raise these flags and nothing clears them, so a part once set stays visible on
	 * later shows.
	 */
	private boolean hasTitle;
	private boolean hasMessage;
	private boolean hasNegative;
	private boolean hasPositive;

	public CustomDialogBuilder2(Context context) {
		super(context);
	}

	/**
	 * Builds the views; call it before the setters.
	 */
	public CustomDialogBuilder2 builder() {
		Context context = getContext();
		// Must be requested before setContentView, which comes later in this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int padding = DensityUtils.dpToPx(context, 16f);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(padding, padding, padding, padding / 2);
		// Keeps the panel at least 280 dp wide even when the text is short.
		root.setMinimumWidth(DensityUtils.dpToPx(context, 280f));
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.WHITE);
		background.setCornerRadius(DensityUtils.dpToPx(context, 8f));
		root.setBackgroundDrawable(background);

		titleView = new TextView(context);
		titleView.setTextColor(0xFF333333);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setGravity(Gravity.CENTER);
		titleView.setVisibility(View.GONE);
		root.addView(titleView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		messageView = new TextView(context);
		messageView.setTextColor(0xFF666666);
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		messageView.setGravity(Gravity.CENTER);
		messageView.setPadding(0, padding / 2, 0, padding / 2);
		messageView.setVisibility(View.GONE);
		root.addView(messageView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		negativeButton = new Button(context);
		negativeButton.setVisibility(View.GONE);
		// Both buttons have width 0 and weight 1, so two visible buttons share the row equally,
		// the negative one on the left. A single visible button fills the row, since GONE children
		// take no space.
		buttons.addView(negativeButton, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		positiveButton = new Button(context);
		positiveButton.setVisibility(View.GONE);
		buttons.addView(positiveButton, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		root.addView(buttons, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		setContentView(root);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return this;
	}

	public CustomDialogBuilder2 setTitle(String title) {
		hasTitle = true;
		titleView.setText(title);
		return this;
	}

	public CustomDialogBuilder2 setMessage(String message) {
		hasMessage = true;
		messageView.setText(message);
		return this;
	}

	public CustomDialogBuilder2 setPositiveButton(String text, View.OnClickListener listener) {
		hasPositive = true;
		bindButton(positiveButton, text, listener);
		return this;
	}

	public CustomDialogBuilder2 setNegativeButton(String text, View.OnClickListener listener) {
		hasNegative = true;
		bindButton(negativeButton, text, listener);
		return this;
	}

	// The listener runs before dismiss, so a forced update can keep the dialog open.
	private void bindButton(Button button, String text, final View.OnClickListener listener) {
		// Calling a setter again replaces both the label and the listener.
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(v);
				}
				// Runs after the listener on every click, whether or not a listener was given.
				dismiss();
			}
		});
	}

	@Override
	public void show() {
		titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
		messageView.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
		// With no button set, a default 确定 button with a null listener is bound. This raises
		// hasPositive, so later shows keep it.
		if (!hasPositive && !hasNegative) {
			setPositiveButton("确定", null);
		}
		positiveButton.setVisibility(hasPositive ? View.VISIBLE : View.GONE);
		negativeButton.setVisibility(hasNegative ? View.VISIBLE : View.GONE);
		super.show();
	}
}
