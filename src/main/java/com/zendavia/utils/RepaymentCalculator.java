/*
 * Scans the DateInfo cells of a month grid for indexes; isThisMonth alone tells this month's cells
 * from the padding ones.
 */
package com.zendavia.utils;

import com.zendavia.ui.dao.DateInfo;

import java.util.List;

/**
 * Positions in a calendar grid, whose cells hold the tail of the previous month, this month and
 * the head of the next month. Each method returns -1 when no cell matches.
 */
public class RepaymentCalculator {

	/**
	 * 本月第一天的位置
	 */
	public static int firstIndexOfMonth(List<DateInfo> list) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).isThisMonth()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 本月最后一天的位置
	 */
	public static int lastIndexOfMonth(List<DateInfo> list) {
		// Walking back from the end finds the last match: with 42 cells and this month at 3 to 32,
		// it returns 32.
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).isThisMonth()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 今天的位置: the cell of this month whose date is today.
	 */
	public static int getTodayPosition(List<DateInfo> list, int today) {
		for (int i = 0; i < list.size(); i++) {
			DateInfo info = list.get(i);
			// Padding cells carry day numbers too, so a 30 from the previous month must not match
			// today = 30.
			if (info.isThisMonth() && info.getDate() == today) {
				return i;
			}
		}
		return -1;
	}
}
