/*
 * Opens the detail screen for a tapped row of the my-investments list and passes that investment's
 * transid.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zendavia.ui.dao.InvertItem;
import com.zendavia.utils.AppLog;

class MyInvestItemClickListener implements AdapterView.OnItemClickListener{
	final CunliMyInvestAcitvity activity;

	MyInvestItemClickListener(CunliMyInvestAcitvity activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		AppLog.logVerbose("arg2 = " + position + "  arg3 = " + id);
		// The list position is one ahead of the investItems index, so row position 1 reads item 0.
		String transid = activity.investItems.get(position - 1).getTransid();
		Intent intent = new Intent(activity, MyInvestDetailsAcitvity.class);
		intent.putExtra("transid", transid);
		activity.startActivity(intent);
	}

}
