/*
 * Toggles the expansion of a tapped message row and tracks the selected row in the activity's
 * selectedIndex.
 */
package com.zendavia.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zendavia.ui.dao.MyInfoItem;

class MyInfoItemClickListener implements AdapterView.OnItemClickListener{

	private final CunliMyInfoActivity activity;
	
	MyInfoItemClickListener(CunliMyInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		MyInfoItem item = this.activity.infoItems.get(position);
		// Tapping the selected row flips its expand flag and resets selectedIndex to -1 when it
		// collapses. Tapping a different row selects and expands it, leaving the earlier row's
		// flag as it was.
		if (this.activity.selectedIndex == position) {
			if (item.expand) {
				this.activity.selectedIndex = -1;
			}
			item.expand = item.expand ? false : true;

		} else {
			this.activity.selectedIndex = position;
			item.expand = true;
		}

		this.activity.adapter.notifyDataSetChanged();
	}

}
