/*
 * Lists used red packets as rows of project number, creation date, a negative formatted amount and
 * a status label chosen by history type. Rows are reused through a UsedRedPackageViewHolder stored
 * in the view tag. The list passed to the constructor is read on every call.
 */
package com.zendavia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.ui.dao.UsedRedPackageItem;
import com.zendavia.utils.CommonUtils;

import java.util.List;

public class UsedRedPackageAdapter extends BaseAdapter {

	private List<UsedRedPackageItem> packets;
	private Context context;
	private LayoutInflater inflater;
	public UsedRedPackageAdapter(Context context, List<UsedRedPackageItem> packets) {
		this.packets = packets;
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return packets.size();
	}

	@Override
	public Object getItem(int position) {
		return packets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UsedRedPackageViewHolder holder = null;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.used_red_package_item, null);
			holder = new UsedRedPackageViewHolder();
			holder.projectView = (TextView) convertView.findViewById(R.id.annual_red_package_used_red_package_project);
			holder.dateView = (TextView) convertView.findViewById(R.id.annual_red_package_used_red_package_date);
			holder.amountView = (TextView) convertView.findViewById(R.id.annual_red_package_used_red_package_money);
			holder.statusView = (TextView) convertView.findViewById(R.id.annual_red_package_used_red_package_status);
			convertView.setTag(holder);
		} else {
			holder = (UsedRedPackageViewHolder) convertView.getTag();
		}
		
		UsedRedPackageItem item = packets.get(position);
		holder.projectView.setText(item.getProjectNo());
		holder.dateView.setText(item.getCreatedOn());
		// The amount is turned into a Double and rounded to two decimals by String.format, then
		// handed to formatMoney with a "-" in front. For example, 2.5 becomes "2.50" before
		// formatting. String.format uses the default locale, so the decimal separator it writes
		// depends on the device.
		holder.amountView.setText("-" + CommonUtils.formatMoney(String.format("%.02f", Double.valueOf(item.getAmount()))));
		// Type 2 shows 冻结中 and type 3 shows 使用成功; any other value clears the status.
		if (item.getHisType() == 2) {
			holder.statusView.setText("冻结中");
		} else if (item.getHisType() == 3) {
			holder.statusView.setText("使用成功");
		} else {
			holder.statusView.setText("");
		}
		
		return convertView;
	}

}
