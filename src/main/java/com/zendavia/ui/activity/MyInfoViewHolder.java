/*
 * Holds the container and the time, title and content views of one row in CunliMyInfoActivity's
 * message list.
 */
package com.zendavia.ui.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

class MyInfoViewHolder {
	
	private final CunliMyInfoActivity activity;
	
	MyInfoViewHolder(CunliMyInfoActivity activity){
		this.activity = activity;
	}
	
	RelativeLayout container;
	TextView timeView;
	TextView titleView;
	TextView contentView;
}
