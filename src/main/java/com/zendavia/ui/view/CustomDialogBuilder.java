/*
 * The setters store the title, message, view and button and return the builder. create then makes
 * a fresh CustomDialog on each call, with a rounded white panel on a transparent window. Setters
 * called after create do not change a dialog already built, except that the button reads
 * positiveListener when it is clicked. A view given with setView can go into only one created
 * dialog, since a view that already has a parent cannot be added again.
 */
package com.zendavia.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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
 * Builds a CustomDialog: title, message (left out when empty), an optional view and one positive
 * button. The button only calls its listener with BUTTON_POSITIVE; the listener dismisses the
 * dialog when it wants to.
 */
public class CustomDialogBuilder {

	private final Context context;
	private String title;
	private String message;
	private View contentView;
	private String positiveText;
	private DialogInterface.OnClickListener positiveListener;

	public CustomDialogBuilder(Context context) {
		this.context = context;
	}

	public CustomDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public CustomDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public CustomDialogBuilder setView(View view) {
		this.contentView = view;
		return this;
	}

	public CustomDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		this.positiveText = text;
		this.positiveListener = listener;
		return this;
	}

	public CustomDialog create() {
		// Theme 0 lets Dialog pick its default theme.
		final CustomDialog dialog = new CustomDialog(context, 0);
		// Must come before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		int padding = DensityUtils.dpToPx(context, 16f);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(padding, padding, padding, padding);
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.WHITE);
		// The drawable rounds the panel's corners; the transparent window background set at the
		// end keeps those corners visible.
		background.setCornerRadius(DensityUtils.dpToPx(context, 8f));
		root.setBackgroundDrawable(background);

		// TextUtils.isEmpty treats null and "" alike, so either one leaves the title out.
		if (!TextUtils.isEmpty(title)) {
			TextView titleView = new TextView(context);
			titleView.setText(title);
			titleView.setTextColor(0xFF333333);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			titleView.setGravity(Gravity.CENTER);
			root.addView(titleView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		if (!TextUtils.isEmpty(message)) {
			TextView messageView = new TextView(context);
			messageView.setText(message);
			messageView.setTextColor(0xFF666666);
			messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			messageView.setGravity(Gravity.CENTER);
			messageView.setPadding(0, padding / 2, 0, padding / 2);
			root.addView(messageView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		if (contentView != null) {
			root.addView(contentView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// Only a null text leaves the button out; an empty text still adds a blank button.
		if (positiveText != null) {
			Button button = new Button(context);
			button.setText(positiveText);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is read from the builder at click time, so a later
					// setPositiveButton changes what this button calls, though not its label.
					if (positiveListener != null) {
						positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
					}
				}
			});
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.topMargin = padding / 2;
			root.addView(button, params);
		}

		dialog.setContentView(root);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return dialog;
	}
}
