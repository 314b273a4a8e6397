/*
 * Caches a repayment row's content and amount views, kept in the view tag.
 */
package com.zendavia.ui.adapter;

import android.widget.TextView;

class RepaymentViewHolder {
	final RepaymentPlanAdapter owner;

	TextView contentView;
	TextView amountView;

	RepaymentViewHolder(RepaymentPlanAdapter adapter) {
		owner = adapter;
	}

}
