/*
 * Shared image loader display options: the home drawable shows while loading, for empty URIs and
 * on failure, images are cached in memory and on disk, and they are drawn rounded with radius 180.
 */
package com.zendavia.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zendavia.R;

public class ImageOptions {

	// 图片加载共用的显示配置
	public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.home)
			.showImageForEmptyUri(R.drawable.home)
			.showImageOnFail(R.drawable.home)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(180))
			.build();
}
