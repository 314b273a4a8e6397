/*
 * Caches the seven TextViews and one ImageView of a red-package row so recycled rows skip lookups.
 */
package com.zendavia.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RedPackageViewHolder {

	TextView typeView;
	TextView rateView;
	TextView availableView;
	TextView sendAmountView;
	TextView endDateView;
	TextView backgroundView;
	TextView expiredView;
	ImageView colorIcon;
	
	RedPackageViewHolder() {
		
	}
}
