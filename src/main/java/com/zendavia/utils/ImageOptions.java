package com.zendavia.utils;

import com.a.a.b.f_2;
import com.zendavia.R;

/**
 * Shared display options that use R.drawable.home for every placeholder state.
 */
public class ImageOptions {

	// 图片加载共用的显示配置
	public static com.a.a.b.d_2 displayOptions = new f_2()
			.b(R.drawable.home)
			.c(R.drawable.home)
			.d(R.drawable.home)
			.a(true)
			.c(true)
			.a(new com.a.a.b.c.b_2(180))
			.a();
}
