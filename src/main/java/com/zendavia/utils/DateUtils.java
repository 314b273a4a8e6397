/*
 * Time helpers built on one shared SimpleDateFormat for yyyy-MM-dd HH:mm:ss, plus a login-lock
 * check read from SettingsStore.
 */
package com.zendavia.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 * 
 */
public class DateUtils {
	static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	// 当前时间的毫秒数
	public static long currentMillis() {
		Date endTime = new Date(System.currentTimeMillis());
		return endTime.getTime();
	}

	public static long millisUntil(String date) throws ParseException {
		Date enddate = dateFormat.parse(date);
		Date startTime = new Date(System.currentTimeMillis());
		// Positive while the date lies in the future, negative once it has passed.
		return enddate.getTime() - startTime.getTime();
	}

	public static long millisSinceRelease(String date) throws ParseException {
		Date enddate = dateFormat.parse(date);
		String start = "2015-06-26 00:00:00";
		// Measured from a fixed timestamp written in the code, not from the current time.
		Date startTime = dateFormat.parse(start);
		return enddate.getTime() - startTime.getTime();
	}

	public static boolean isLoginLocked(Context context) {
		// Not logged in gives false and a set lockLOGIN gives true; otherwise the time elapsed
		// since locktime decides.
		if (SettingsStore.getInstance(context).getBoolean("LOGIN")) {
			if (SettingsStore.getInstance(context).getBoolean("lockLOGIN")) {
				return true;
			} else {
				long startTime = SettingsStore.getInstance(context).getLong(
						"locktime");
				Date date = new Date(System.currentTimeMillis());

				long time1 = date.getTime();

				long time = 0;

				time = time1 - startTime;

				// The day, hour, minute and second split is only logged; 90061000 ms gives 1 day,
				// 1 hour, 1 minute and 1 second.
				long d = time / (1000 * 60 * 60 * 24);

				long h = time / (1000 * 60 * 60) - 24 * d;

				long m = time / (1000 * 60) - 24 * d * 60 - h * 60;

				long s = time / 1000 - 24 * d * 60 * 60 - h * 60 * 60 - m * 60;

				AppLog.logVerbose(time + "时间" + d + "天" + h + "小时" + m + "分" + s
						+ "秒");
				// More than 5000 ms since locktime counts as locked.
				if (time > 5 * 1000) {
					return true;
				} else {
					return false;
				}

			}
		} else {
			return false;
		}
	}
}
