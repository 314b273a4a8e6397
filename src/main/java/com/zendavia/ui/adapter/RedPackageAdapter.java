/*
 * Lists MyRedPackageItem entries. Each row shows a colour theme, a face type, the sent and
 * available amounts, an end date, an expiry label and a deduction rate. getView picks a background
 * colour and icon from item.getColor and builds the text fields from the item's getters,
 * formatting amounts with CommonUtils.formatMoney. Rows are recycled through a
 * RedPackageViewHolder stored in the view tag.
 */
package com.zendavia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.ui.dao.MyRedPackageItem;
import com.zendavia.utils.CommonUtils;

import java.util.List;

public class RedPackageAdapter extends BaseAdapter {

	private List<MyRedPackageItem> packets;
	private Context context;
	private LayoutInflater inflater;
	public RedPackageAdapter(Context context, List<MyRedPackageItem> packets) {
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
		RedPackageViewHolder holder = null;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.red_package_item, null);
			holder = new RedPackageViewHolder();
			holder.typeView = (TextView) convertView.findViewById(R.id.packet_face);
			holder.sendAmountView = (TextView) convertView.findViewById(R.id.packet_amount);
			holder.availableView = (TextView) convertView.findViewById(R.id.packet_available);
			holder.endDateView = (TextView) convertView.findViewById(R.id.end_date);
			holder.expiredView = (TextView) convertView.findViewById(R.id.expired);
			holder.rateView = (TextView) convertView.findViewById(R.id.match_rate);
			holder.backgroundView = (TextView) convertView.findViewById(R.id.packet_background);
			holder.colorIcon = (ImageView) convertView.findViewById(R.id.icon_color);
			convertView.setTag(holder);
		} else {
			holder = (RedPackageViewHolder) convertView.getTag();
		}
		
		MyRedPackageItem item = packets.get(position);
		// Only colours 0, 1 and 2 are mapped. Any other value sets nothing here, so a recycled row
		// keeps its previous background and icon.
		if (item.getColor() == 0) {
			holder.backgroundView.setBackgroundResource(R.color.mine_pocket_background1);
			holder.colorIcon.setBackgroundResource(R.drawable.icon_red5);
		} else if (item.getColor() == 1) {
			holder.backgroundView.setBackgroundResource(R.color.mine_pocket_background2);
			holder.colorIcon.setBackgroundResource(R.drawable.icon_red7);
		} else if (item.getColor() == 2) {
			holder.backgroundView.setBackgroundResource(R.color.mine_pocket_background3);
			holder.colorIcon.setBackgroundResource(R.drawable.icon_red6);
		}
		
		holder.availableView.setText("可用:" + CommonUtils.formatMoney(item.getAmount()));
		holder.typeView.setText(item.getPacketType() + "(元)");
		holder.sendAmountView.setText(CommonUtils.formatMoney(item.getSendAmount()) + "");
		holder.endDateView.setText(item.getEndDate());
		// Any end date other than the exact text "永不过期" shows "过期", and that text clears the
		// label. A null end date also shows "过期", because the literal is the receiver of equals.
		if (!("永不过期".equals(item.getEndDate()))) holder.expiredView.setText("过期"); else holder.expiredView.setText("");
		// The rate is treated as a fraction and concatenated as a double: 0.5 times 100.0 gives
		// 50.0, so the row reads "抵扣50.0%,全场通用".
		holder.rateView.setText("抵扣" + item.getRate() * 100.0 + "%,全场通用");
		return convertView;
	}

}
