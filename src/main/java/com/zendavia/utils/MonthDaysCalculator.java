package com.zendavia.utils;

/**
 * 计算每个月多少天的类
 * 
 */
public class MonthDaysCalculator {
	
	private  int days = 0;
	private  int spare = 0;

	
	public MonthDaysCalculator() {
		super();
	}

	/**
	 * 根据月份的不同来判断天数是多少
	 * @param isLeapYear 是否为闰年
	 * @param month 月份（1-12）
	 * @return 天数
	 */
	public int daysInMonth(boolean isLeapYear, int month) {
		// For a month outside 1-12, days keeps its previous value, or 0 on a fresh instance.
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			days = 31;
			break;
		case 2:
			days = isLeapYear ? 29 : 28;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			days = 30;
			break;
		}
		return days;
	}

	/**
	 * 闰年判断
	 * 能被4整除但不能被100整除是闰年
	 * 能被400整除是闰年
	 * @param year
	 * @return true为闰年，false非闰年
	 */
	public boolean isLeapYear(int year) {
		// Example: 2000 and 2024 are leap years, and 1900 is not.
		if ((year % 100 == 0) && (year % 400 == 0)
			|| (year % 100 != 0) && (year % 4 == 0)){
			return true;
		}else{
			return false;
		}
	}
}
