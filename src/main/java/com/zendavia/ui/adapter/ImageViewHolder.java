/*
 * RecyclerView holder whose image and title views are filled in by ImageListAdapter.createHolder
 * after construction, not here.
 */
package com.zendavia.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageViewHolder extends RecyclerView.ViewHolder {

	ImageView image;
	TextView title;

	public ImageViewHolder(View itemView) {
		super(itemView);
	}
	
}
