/*
 * Callback ImageListAdapter invokes through ItemClickListener with the tapped row's view and
 * position.
 */
package com.zendavia.ui.adapter;

import android.view.View;

public interface OnItemClickListener {
	void onItemClick(View itemView, int pos);
}
