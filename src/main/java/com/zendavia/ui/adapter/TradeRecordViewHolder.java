/*
 * Caches the four TextViews of a full trade record row.
 */
package com.zendavia.ui.adapter;

import android.widget.TextView;

class TradeRecordViewHolder {

	TextView purposeView;
	TextView timeView;
	TextView amountView;
	TextView availableView;
	
	TradeRecordViewHolder() {
		
	}
}
