package com.zendavia.utils;

import android.content.Context;

/**
 * 尺寸转换
 */
public class DensityUtils {

	/**
	 * dp to whole pixels, rounded: 10 dp at density 1.5 gives 15.
	 */
	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}
}
