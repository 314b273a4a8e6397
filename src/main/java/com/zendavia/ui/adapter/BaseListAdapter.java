/*
 * Generic base for list adapters: subclasses supply only getView, and setItems swaps the backing
 * list and triggers a redraw. A null list counts as empty, getItem then returns null, and item ids
 * are just positions.
 */
package com.zendavia.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected List<T> items;

	protected Context context;

	public BaseListAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (items != null) ? items.size() : 0;
	}

	@Override
	public T getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
