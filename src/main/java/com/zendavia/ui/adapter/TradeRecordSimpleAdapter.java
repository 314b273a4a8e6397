/*
 * Simpler trade list: each TactionRecordItem row shows purpose, time and a signed amount, without
 * the balance column or colouring of TradeRecordAdapter. The amount goes through
 * CommonUtils.formatMoney and is prefixed with "+" for "IN", "-" for "OUT", or nothing for any
 * other direction. Rows are inflated against the parent with attachToRoot false and reused through
 * a TradeRecordSimpleViewHolder.
 */
package com.zendavia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.ui.dao.TactionRecordItem;
import com.zendavia.utils.CommonUtils;

import java.util.List;

public class TradeRecordSimpleAdapter extends BaseAdapter {

	private Context context;
	private List<TactionRecordItem> records;
	private LayoutInflater inflater;
	
	public TradeRecordSimpleAdapter(Context context, List<TactionRecordItem> rs) {
		this.context = context;
		this.records = rs;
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
		TradeRecordSimpleViewHolder holder = null;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.trade_record_simple_item, parent, false);
			holder = new TradeRecordSimpleViewHolder();
			holder.purposeView = (TextView) convertView.findViewById(R.id.record_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.record_time);
			holder.amountView = (TextView) convertView.findViewById(R.id.annual_red_package_used_red_package_status);
			convertView.setTag(holder);
		} else {
			holder = (TradeRecordSimpleViewHolder) convertView.getTag();
		}
		
		TactionRecordItem item = records.get(position);
		holder.purposeView.setText(item.getTradingPurpose());
		holder.timeView.setText(item.getTradingTime());
		String sign = "";
		// A null direction throws here because it is the receiver of equals. The check is
		// case-sensitive, so "in" gets no sign.
		if (item.getAccountWay().equals("IN")) {
			sign = "+";
		} else if (item.getAccountWay().equals("OUT")) {
			sign = "-";
		}
		
		holder.amountView.setText(sign + CommonUtils.formatMoney(item.getTradingAmount()));
		
		return convertView;
	}

}
