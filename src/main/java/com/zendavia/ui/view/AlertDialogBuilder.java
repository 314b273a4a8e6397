/*
 * Builds the sheet in code. create lays out a white button panel that holds a hidden message, then
 * a separate cancel button, all in a full-width, bottom-aligned dialog. setMessage and addButton
 * then fill the panel, and show displays it. create must run first, since every other method uses
 * the views and the dialog it makes and would hit null fields otherwise.
 */
package com.zendavia.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.utils.DensityUtils;

/**
 * Action sheet at the bottom of the screen: a message, the added buttons and a cancel button. A
 * button calls its listener with its index and then dismisses the sheet.
 */
public class AlertDialogBuilder {

	private final Context context;
	private Dialog dialog;
	private TextView messageView;
	private LinearLayout buttonLayout;
	/**
	 * Counts the added buttons; its value before the increment becomes the index that a listener
	 * receives.
	 */
	private int buttonCount;

	public AlertDialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * Builds the sheet; call it before the other methods.
	 */
	public AlertDialogBuilder create() {
		int padding = DensityUtils.dpToPx(context, 10f);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(padding, padding, padding, padding);

		buttonLayout = new LinearLayout(context);
		buttonLayout.setOrientation(LinearLayout.VERTICAL);
		buttonLayout.setBackgroundColor(Color.WHITE);
		messageView = new TextView(context);
		messageView.setTextColor(0xFF8F8F8F);
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		messageView.setGravity(Gravity.CENTER);
		// With a padding of 30 px, the message gets 30 px at the sides and 60 px above and below.
		messageView.setPadding(padding, padding * 2, padding, padding * 2);
		// Hidden until setMessage, so a sheet without a message starts straight with its buttons.
		messageView.setVisibility(View.GONE);
		buttonLayout.addView(messageView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.addView(buttonLayout, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// The cancel button sits outside buttonLayout, below it with a top margin of one padding,
		// and it only dismisses.
		TextView cancelView = createButton("取消", AlertDialogColor.Blue.color);
		cancelView.setBackgroundColor(Color.WHITE);
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		cancelParams.topMargin = padding;
		root.addView(cancelView, cancelParams);

		dialog = new Dialog(context);
		// The title feature is removed before setContentView, which Dialog requires.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(root);
		Window window = dialog.getWindow();
		// The transparent window background lets the root's padding show as a gap around the white
		// panels.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Full width plus bottom gravity makes the sheet span the bottom of the screen.
		window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return this;
	}

	private TextView createButton(String text, int color) {
		TextView button = new TextView(context);
		button.setText(text);
		button.setTextColor(color);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		button.setGravity(Gravity.CENTER);
		button.setMinHeight(DensityUtils.dpToPx(context, 45f));
		return button;
	}

	public AlertDialogBuilder setMessage(String message) {
		messageView.setText(message);
		messageView.setVisibility(View.VISIBLE);
		return this;
	}

	public AlertDialogBuilder setCancelable(boolean cancelable) {
		dialog.setCancelable(cancelable);
		return this;
	}

	public AlertDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public AlertDialogBuilder addButton(String text, AlertDialogColor color, final DialogClickListener listener) {
		// The first button gets index 0, the second 1, and so on; the cancel button has no index.
		final int index = buttonCount++;
		View line = new View(context);
		line.setBackgroundColor(0xFFE5E5E5);
		// A one-pixel divider goes before every button, the first one too, so it also separates
		// the message from the buttons.
		buttonLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		TextView button = createButton(text, color.color);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null listener is allowed; the button then only dismisses.
				if (listener != null) {
					listener.onClick(index);
				}
				dialog.dismiss();
			}
		});
		buttonLayout.addView(button, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return this;
	}

	public void show() {
		dialog.show();
	}
}
