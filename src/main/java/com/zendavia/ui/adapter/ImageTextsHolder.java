/*
 * Holds one icon view and three text views for a single list row.
 */
package com.zendavia.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextsHolder {

	ImageView iconView;
	TextView titleView;
	TextView subtitleView;
	TextView valueView;

	ImageTextsHolder() {
	}
}
