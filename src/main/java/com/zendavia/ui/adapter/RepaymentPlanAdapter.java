/*
 * Renders RepaymentPlanItem rows from BaseListAdapter's list as one sentence plus a formatted
 * amount. The item's status string picks the action phrase. CalendarUtils.isPastCutoff on the
 * return date then chooses whether "已向您" or "应向您" goes in front of that phrase.
 */
package com.zendavia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.ui.dao.RepaymentPlanItem;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.CalendarUtils;

public class RepaymentPlanAdapter extends BaseListAdapter<RepaymentPlanItem> {

	private Context context3;

	public RepaymentPlanAdapter(Context context) {
		super(context);
		context3 = context;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		RepaymentViewHolder holder = null;
		
		if (convertView == null) {
			holder = new RepaymentViewHolder(this);
			convertView = LayoutInflater.from(context3).inflate(R.layout.item_repayment_item, null);
			
			holder.contentView = (TextView) convertView.findViewById(R.id.repayment_content);
			holder.amountView = (TextView) convertView.findViewById(R.id.repayment_amount);
			
			convertView.setTag(holder);
		} else {
			holder = (RepaymentViewHolder) convertView.getTag();
		}
		
		RepaymentPlanItem item = (RepaymentPlanItem) getItem(position);
		String status = item.getStatus();
		String action = "";
		// Only the exact statuses "金额", "利息" and "本金" map to a phrase; any other status leaves
		// action empty. A null status throws here.
		if (status.equals("金额")) {
			action = "返还本息";
		} else if (status.equals("利息")) {
			action = "返还利息";
		} else if (status.equals("本金")) {
			action = "返还本金";
		}
		String statusText = (CalendarUtils.isPastCutoff(item.getReturnDate())) ? "已向您" + action : "应向您" + action;
		// For example, project A with status "利息" and a return date past the cutoff reads
		// "项目A已向您返还利息".
		holder.contentView.setText("项目" + item.getProjName() + statusText);
		holder.amountView.setText(CommonUtils.formatMoney(item.getReturnAmount()) + "");
		
		return convertView;
	}

}
