package com.zendavia.utils;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

public class VibrateUtil {

	// 按指定的毫秒数震动
	public static void vibrate2(Activity activity, long milliseconds) {
		// Needs the VIBRATE permission. Duration is in milliseconds.
		Vibrator vib = (Vibrator) activity
				.getSystemService(Service.VIBRATOR_SERVICE);

		vib.vibrate(milliseconds);
	}

}
