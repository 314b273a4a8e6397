/*
 * IncomeChartFragment forwards its detail button to an implementation of this single-method
 * callback.
 */
package com.zendavia.ui.fragment;

import android.view.View;

public interface ItemClickListener {

	public abstract void onClick(View v);
}
