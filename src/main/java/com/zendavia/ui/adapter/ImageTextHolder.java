/*
 * Caches a grid cell's image and label views, kept in the view tag.
 */
package com.zendavia.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextHolder {
	final ImageTextAdapter owner;

	ImageView imageView;
	TextView labelView;

	ImageTextHolder(ImageTextAdapter adapter) {
		owner = adapter;
	}

}
