/*
 * Caches the purpose, time and amount TextViews for a simple trade row.
 */
package com.zendavia.ui.adapter;

import android.widget.TextView;

class TradeRecordSimpleViewHolder {

	TextView purposeView;
	TextView timeView;
	TextView amountView;
	
	TradeRecordSimpleViewHolder() {
		
	}
}
