/*
 * Holds a row's ImageView so that recycled rows skip findViewById.
 */
package com.zendavia.ui.adapter;

import android.widget.ImageView;

class IconViewHolder {
	ImageView iconView;

	IconViewHolder() {
	}

}
