/*
 * Handles taps on swipe-menu items. Index 0, the only item SwipeMenuCreatorImpl adds, deletes the
 * message in that row.
 */
package com.zendavia.ui.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener;
import com.zendavia.ui.dao.MyInfoItem;

class SwipeMenuItemClickListener implements OnMenuItemClickListener{

	private final CunliMyInfoActivity activity;
	
	SwipeMenuItemClickListener(CunliMyInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

		switch (index) {
		case 0:
			MyInfoItem infoItem = this.activity.infoItems.get(position);
			String msgid = infoItem.getMsgid();
			// pendingIndex is stored before the request is sent so that DeleteOneSmsCallback
			// removes the same row when the reply arrives.
			this.activity.pendingIndex = position;
			this.activity.deleteMessage(msgid);
			break;
		}
		// false : close the menu; true : not close the menu
		return false;
	}

}
