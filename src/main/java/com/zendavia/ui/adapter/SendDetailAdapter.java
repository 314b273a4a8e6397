/*
 * Lists SendDetailItem entries as rows of title, time, received amount and status, reusing each
 * inflated row through a SendDetailViewHolder in its tag. The constructor keeps the given list and
 * reads it on every call, so the count and items follow that list once notifyDataSetChanged runs.
 */
package com.zendavia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.ui.dao.SendDetailItem;
import com.zendavia.utils.CommonUtils;

import java.util.List;

public class SendDetailAdapter extends BaseAdapter {

	private Context context;
	private List<SendDetailItem> details;
	private LayoutInflater inflater;
	
	public SendDetailAdapter(Context context, List<SendDetailItem> details) {
		this.context = context;
		this.details = details;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return details.size();
	}

	@Override
	public Object getItem(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SendDetailViewHolder holder = null;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.send_detail_item, null);
			holder = new SendDetailViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.send_detail_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.trade_record_time);
			holder.amountView = (TextView) convertView.findViewById(R.id.send_detail_amount);
			holder.statusView = (TextView) convertView.findViewById(R.id.send_detail_status);
			convertView.setTag(holder);
		} else {
			holder = (SendDetailViewHolder) convertView.getTag();
		}
		
		SendDetailItem item = details.get(position);
		// The title carries the invested amount, while the row's amount field shows the received
		// amount.
		holder.titleView.setText("好友投资" + CommonUtils.formatMoney(item.getInvAmount()) + "元");
		holder.timeView.setText(item.getInvTime());
		// The received amount always gets a "+" prefix; the sign is fixed and not derived from the
		// value.
		holder.amountView.setText("+" + CommonUtils.formatMoney(item.getRecAmount()));
		// The status text is shown exactly as the item returns it.
		holder.statusView.setText(item.getStatus());
		
		return convertView;
	}

}
