/*
 * Binds TactionRecordItem entries to trade rows showing purpose, time, amount and available
 * balance. The account direction sets both sign and colour: "IN" gives "+" in light blue, and
 * "OUT" gives "-" in the trade red colour. Amounts and balance are shown exactly as the item
 * returns them, without formatMoney, unlike TradeRecordSimpleAdapter.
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

import java.util.List;

public class TradeRecordAdapter extends BaseAdapter {

	private Context context;
	private List<TactionRecordItem> records;
	private LayoutInflater inflater;
	
	public TradeRecordAdapter(Context context, List<TactionRecordItem> rs) {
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
		TradeRecordViewHolder holder = null;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_trade_record_item, parent, false);
			holder = new TradeRecordViewHolder();
			holder.purposeView = (TextView) convertView.findViewById(R.id.record_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.record_time);
			holder.availableView = (TextView) convertView.findViewById(R.id.investValueTxt);
			// The amount goes into the view with id annual_red_package_used_red_package_status,
			// the same id that the other trade and used-packet row layouts use.
			holder.amountView = (TextView) convertView.findViewById(R.id.annual_red_package_used_red_package_status);
			convertView.setTag(holder);
		} else {
			holder = (TradeRecordViewHolder) convertView.getTag();
		}
		
		TactionRecordItem item = records.get(position);
		holder.purposeView.setText(item.getTradingPurpose());
		holder.timeView.setText(item.getTradingTime());
		String sign = "";
		// The comparison is case-sensitive, and a null direction throws here. Any other value
		// leaves the sign empty and the text colour unchanged, so a recycled row keeps its
		// previous colour.
		if (item.getAccountWay().equals("IN")) {
			holder.amountView.setTextColor(context.getResources().getColor(R.color.light_blue));
			sign = "+";
		} else if (item.getAccountWay().equals("OUT")) {
			holder.amountView.setTextColor(context.getResources().getColor(R.color.trade_record_red));
			sign = "-";
		}
		
		holder.amountView.setText(sign + item.getTradingAmount());
		holder.availableView.setText(item.getAvailableAmount());
		
		return convertView;
	}

}
