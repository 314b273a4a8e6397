/*
 * Caches the four TextViews of a send-detail row.
 */
package com.zendavia.ui.adapter;

import android.widget.TextView;

class SendDetailViewHolder {

	TextView titleView;
	TextView timeView;
	TextView amountView;
	TextView statusView;
	
	SendDetailViewHolder() {
		
	}
}
