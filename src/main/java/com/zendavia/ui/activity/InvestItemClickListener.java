/*
 * Opens the detail screen for the tapped investment by passing that row's transid.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zendavia.utils.AppLog;

class InvestItemClickListener implements AdapterView.OnItemClickListener {
	final MyInvestAcitvity activity;

    InvestItemClickListener(MyInvestAcitvity acitvity) {
        this.activity = acitvity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, 
			long id) {
		AppLog.logVerbose("arg2 = " + position + "  arg3 = " + id);
		
		// The position indexes activity.investList directly, so that list must keep the same order
		// as the rows the list view shows.
		String transid = activity.investList.get(position).getTransid();
		Intent intent = new Intent(activity, MyInvestDetailsAcitvity.class);
		intent.putExtra("transid", transid);
		activity.startActivity(intent);
	}
}
