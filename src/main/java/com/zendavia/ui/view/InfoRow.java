package com.zendavia.ui.view;

import android.content.Context;

/**
 * Label/value row of the day-day product details; the same row as DetailItemView.
 */
public class InfoRow extends DetailItemView {

	public InfoRow(Context context) {
		super(context);
	}
}
