/*
 * Caches the project, date, amount and status TextViews of a used-packet row.
 */
package com.zendavia.ui.adapter;

import android.widget.TextView;

class UsedRedPackageViewHolder {

	TextView projectView;
	TextView dateView;
	TextView amountView;
	TextView statusView;
	
	UsedRedPackageViewHolder() {
		
	}
}
