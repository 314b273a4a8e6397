/*
 * Item-click handler for the repayment calendar grid. The tapped DateInfo's day is turned into a
 * key from AppSettings.userPhone and a two-digit day, and that key is marked as selected in the
 * grid. Plans stored under the key are then loaded from DbManager into the plan list, and the
 * empty view is shown when there are none.
 */
package com.zendavia.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zendavia.db.DbManager;
import com.zendavia.global.AppSettings;
import com.zendavia.ui.dao.DateInfo;
import com.zendavia.ui.dao.RepaymentPlanItem;
import com.zendavia.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期选择监听
 * 
 */
class DateItemClickListener implements AdapterView.OnItemClickListener {

	final CunliRepaymentPlanAcitvity activity;
	
	DateItemClickListener(final CunliRepaymentPlanAcitvity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

		AppLog.logVerbose("点击");
		final DateInfo dateInfo = (DateInfo) activity.gridAdapter.getItem(position);
		AppLog.logVerbose("click  position="+position);
		final int date = dateInfo.getDate();
		// Pads single-digit days: day 7 becomes "07" and day 15 stays "15", giving a key such as
		// userPhone + "-07".
		String strDate = date < 10 ? "0" + date : new StringBuilder().append(date).toString();
		activity.selectedDate = new StringBuilder().append(AppSettings.userPhone).append("-").append(strDate).toString();
		// 标记选中的日期
		activity.gridAdapter.setSelectedDate(activity.selectedDate);
		final List<RepaymentPlanItem> listItems;
		// An isrongzi of -1 skips the database and shows an empty list; any other value queries by
		// the selected key.
		if (dateInfo.getIsrongzi() != -1) {
			listItems = DbManager.open(activity.context).findPlansByDate(activity.selectedDate);
		} else {
			listItems = new ArrayList<RepaymentPlanItem>();
		}
		activity.planAdapter.setItems(listItems);
		// The empty view is set in both branches, so it always reflects the list just loaded.
		if(listItems.size() == 0){
			activity.emptyView.setVisibility(View.VISIBLE);
		}
		else{
			activity.emptyView.setVisibility(View.GONE);
		}
	};
	
	
}
