/*
 * Lists usage-detail records as inflated rows showing a project number, a time, a negated
 * formatted amount and a status label derived from the history type. The four text views are
 * cached in a UseDetailViewHolder set as the row's tag and rebound on reuse.
 */
package com.zendavia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.ui.dao.UseDetailItem;
import com.zendavia.utils.CommonUtils;

import java.util.List;

public class UseDetailAdapter extends BaseAdapter{
	private Context context;
	private List<UseDetailItem> items;
	private LayoutInflater inflater;
	
	public UseDetailAdapter(Context context, List<UseDetailItem> items){
		
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UseDetailViewHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.use_list_item, null);
			holder = new UseDetailViewHolder();
			holder.projectNoView = (TextView) convertView.findViewById(R.id.projectNo);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.amountView = (TextView) convertView.findViewById(R.id.amount);
			holder.statusView = (TextView) convertView.findViewById(R.id.status);
			convertView.setTag(holder);
		}else {
			holder = (UseDetailViewHolder) convertView.getTag();
		}
		UseDetailItem item = items.get(position);
		
		holder.projectNoView.setText(item.getProjectNo());//编号
		holder.timeView.setText(item.getTime());//时间
		// The minus sign is prepended as text to formatMoney's result, not applied to the number.
		holder.amountView.setText("-"+CommonUtils.formatMoney(item.getAmount()));//金额
		// Type 2 shows "frozen" and type 3 shows "used successfully"; any other type clears the
		// text so a recycled row does not keep the previous item's status.
		if(item.getHisType()==2){
		    holder.statusView.setText("冻结中");
		}else if(item.getHisType()==3){
			holder.statusView.setText("使用成功");
		}else {
			holder.statusView.setText("");
		}
		
		return convertView;
	}

}
