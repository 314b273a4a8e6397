/*
 * Click handler for one ImageListAdapter row: it keeps the position from bind time and, when
 * clicked, calls whatever listener the adapter holds at that moment.
 */
package com.zendavia.ui.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final ImageListAdapter adapter;
	private final ImageViewHolder holder;
	private final int position;

	ItemClickListener(ImageListAdapter adapter, ImageViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onItemClick(holder.itemView,this.position);
	}
}
