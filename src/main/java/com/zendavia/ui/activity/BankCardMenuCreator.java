/*
 * Builds the swipe menu for each bank card row. The menu has a single delete item with a solid
 * color background, a discard icon and a width of 90 dp, converted to pixels for the current
 * screen density.
 */
package com.zendavia.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.zendavia.R;
import com.zendavia.utils.DensityUtils;

class BankCardMenuCreator implements SwipeMenuCreator {
	final SelectBankCardActivity activity;

	BankCardMenuCreator(SelectBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(
				activity.getApplicationContext());
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
				0x3F, 0x25)));
		// Converting to pixels keeps the item at the same physical width on screens of different
		// densities.
		deleteItem.setWidth(DensityUtils.dpToPx(activity, 90.0F));
		deleteItem.setIcon(R.drawable.ic_action_discard);
		menu.addMenuItem(deleteItem);
	}
}
