// Stand-in for the SwipeMenuListView library: the items of one row's swipe menu, shown left to right
// in the order added.
package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

	private final List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

	public SwipeMenu(Context context) {
	}

	public void addMenuItem(SwipeMenuItem item) {
		menuItems.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return menuItems;
	}
}
