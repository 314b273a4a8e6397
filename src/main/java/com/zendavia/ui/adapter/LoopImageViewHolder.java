/*
 * Holds the single ImageView that LoopImageAdapter creates for each carousel page.
 */
package com.zendavia.ui.adapter;

import android.widget.ImageView;

/**
 * 轮播图Item子view缓存
 */
class LoopImageViewHolder {
	ImageView image;
}
