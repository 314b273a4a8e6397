// Stand-in for the SwipeMenuListView library: fills the menu a row shows when swiped left.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
