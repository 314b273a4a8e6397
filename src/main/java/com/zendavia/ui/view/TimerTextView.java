package com.zendavia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Countdown text: shows the remaining days, hours, minutes and seconds and counts them down once a
 * second until zero.
 */
public class TimerTextView extends TextView {

	private long days, hours, minutes, seconds;
	private boolean running;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!running) {
				return;
			}
			countDown();
			showTime();
			if (days == 0 && hours == 0 && minutes == 0 && seconds == 0) {
				running = false;
			} else {
				postDelayed(this, 1000);
			}
		}
	};

	public TimerTextView(Context context) {
		super(context);
	}

	public TimerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets the remaining time as {days, hours, minutes, seconds}.
	 */
	public void setTimes(long[] times) {
		days = times[0];
		hours = times[1];
		minutes = times[2];
		seconds = times[3];
		showTime();
	}

	public boolean isRunning() {
		return running;
	}

	public void startCountdown() {
		running = true;
		removeCallbacks(tick);
		postDelayed(tick, 1000);
	}

	private void countDown() {
		seconds--;
		if (seconds < 0) {
			seconds = 59;
			minutes--;
			if (minutes < 0) {
				minutes = 59;
				hours--;
				if (hours < 0) {
					hours = 23;
					days--;
					if (days < 0) {
						days = hours = minutes = seconds = 0;
					}
				}
			}
		}
	}

	private void showTime() {
		setText(days + "天" + twoDigits(hours) + "时" + twoDigits(minutes) + "分" + twoDigits(seconds) + "秒");
	}

	private static String twoDigits(long value) {
		return value < 10 ? "0" + value : String.valueOf(value);
	}
}
