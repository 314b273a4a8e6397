/*
 * Per-cell cache of a calendar cell's TextViews, kept in the view's tag.
 */
package com.zendavia.ui.adapter;

import android.widget.TextView;

class CalendarViewHolder {
	final CalendarAdapter owner;

	TextView dayView;
	TextView cellBackground;
	TextView markerView;

	CalendarViewHolder(CalendarAdapter adapter) {
		owner = adapter;
	}

}
