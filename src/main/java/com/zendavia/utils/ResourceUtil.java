/*
 * Looks up drawable resource ids by name in this app's package and reads string arrays from
 * resources.
 */
package com.zendavia.utils;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;

public class ResourceUtil {

	public static ArrayList<Integer> getDrawableIds(String[] resNames, Resources resources) {

		ArrayList<Integer> resIds = null;
		// An empty name array returns null, not an empty list.
		if (resNames.length > 0) {
			resIds = new ArrayList<Integer>();
			for (int i = 0; i < resNames.length; i++) {
				// Looked up in package "com.zendavia". An unknown name yields 0 rather than
				// throwing.
				resIds.add(resources.getIdentifier(resNames[i], "drawable",
						"com.zendavia"));
			}
		}

		return resIds;
	}

	public static String[] getStringArray2(Context context, int resId) {

		// An unknown id throws Resources.NotFoundException.
		return context.getResources().getStringArray(resId);
	}
}
