/*
 * Builds the swipe menu for each message row with a single 90 dp delete item, which has a
 * red-orange background and the delete icon. Because it is the only item, it has menu index 0 in
 * SwipeMenuItemClickListener.
 */
package com.zendavia.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.zendavia.R;
import com.zendavia.utils.DensityUtils;

class SwipeMenuCreatorImpl implements SwipeMenuCreator{

	private final CunliMyInfoActivity activity;
	
	SwipeMenuCreatorImpl(CunliMyInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void create(SwipeMenu menu) {

		// The item is created with the application context, while the activity is passed to the dp
		// conversion.
		SwipeMenuItem deleteItem = new SwipeMenuItem(this.activity.getApplicationContext());
		deleteItem.setBackground(new ColorDrawable(Color.rgb(249,
				63, 37)));
		// set item width
		deleteItem.setWidth(DensityUtils.dpToPx(this.activity, 90.0F));
		// set a icon
		deleteItem.setIcon(R.drawable.ic_swipe_menu_delete);
		// add to menu
		menu.addMenuItem(deleteItem);

	}

}
