/*
 * Binds a list of RecordItem objects to rows that show getNikeName, the invest time and the amount
 * formatted by CommonUtils.formatMoney. Each row is inflated once and then reused through a
 * RecordViewHolder in its tag. The constructor keeps the given list and reads it on every call, so
 * changes to the list show after notifyDataSetChanged.
 */
package com.zendavia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.ui.dao.RecordItem;
import com.zendavia.utils.CommonUtils;

import java.util.List;

public class RecordAdapter extends BaseAdapter {

	private List<RecordItem> records;
	private LayoutInflater inflater;
	
	public RecordAdapter(Context context, List<RecordItem> records) {
		this.records = records;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder holder = null;
		
		if (convertView == null) {
			// The parent is passed so the row's layout params are resolved, and attachToRoot is
			// false because the ListView adds the row itself.
			convertView = inflater.inflate(R.layout.list_invest_record_item, parent, false);
			holder = new RecordViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.record_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.record_time);
			holder.amountView = (TextView) convertView.findViewById(R.id.investValueTxt);
			convertView.setTag(holder);
		} else {
			holder = (RecordViewHolder) convertView.getTag();
		}
		
		RecordItem item = records.get(position);
		holder.nameView.setText(item.getNikeName());
		holder.timeView.setText(item.getInvestTime());
		holder.amountView.setText(CommonUtils.formatMoney(item.getInvestAmount()));
		
		return convertView;
	}

}
