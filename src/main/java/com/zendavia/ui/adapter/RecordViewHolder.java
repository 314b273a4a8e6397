/*
 * Caches a record row's name, time and amount TextViews.
 */
package com.zendavia.ui.adapter;

import android.widget.TextView;

class RecordViewHolder {

	TextView nameView;
	TextView timeView;
	TextView amountView;
	
	RecordViewHolder() {
		
	}
}
