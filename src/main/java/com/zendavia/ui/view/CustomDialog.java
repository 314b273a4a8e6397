/*
 * Adds nothing to Dialog: the constructor passes the theme id straight through, and
 * CustomDialogBuilder passes 0.
 */
package com.zendavia.ui.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with a title, a message, an optional custom view and a positive button; built by
 * CustomDialogBuilder.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}
}
