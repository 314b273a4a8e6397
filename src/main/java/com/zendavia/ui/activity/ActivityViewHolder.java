/*
 * Caches a row's image view and content layout so that ActivityListAdapter can rebind recycled
 * rows.
 */
package com.zendavia.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

class ActivityViewHolder {
	ImageView image;
	LinearLayout content;
}
