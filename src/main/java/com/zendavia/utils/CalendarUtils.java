/*
 * Calendar helpers for a month-view grid: the device's current date, month lengths with leap-year
 * rules, month offsets, yyyy-MM-dd formatting and weekday lookup. getCalendarMonth combines them.
 * It pads a month with leading filler cells and tags each real day with the overdue flag of a
 * repayment plan read through DbManager and with a weekend flag. It then numbers the filler cells
 * from the neighbouring months. Static state backs a 500 ms repeat-tap guard.
 */
package com.zendavia.utils;

import android.content.Context;
import android.text.format.Time;

import com.zendavia.db.DbManager;
import com.zendavia.ui.dao.DateInfo;
import com.zendavia.ui.dao.RepaymentPlanItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarUtils {
	 
	 
	public static int getCurrentYear() {
		Time t = new Time();
		t.setToNow();
		return t.year; 
	}

	public static int getCurrentMonth() {
		Time t = new Time();
		t.setToNow();
		// Time.month is zero-based, so 1 is added to return 1 to 12.
		return t.month+1; 
	}

	/**
	 * 获取指定年月的天数
	 */
	public static int daysInMonthOf(int year, int month) {
		int day = 0;
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			day = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			day = 30;
			break;
		// Reached for February and for any value outside 1 to 12, which therefore also gets 28 or
		// 29.
		default:
			day = isLeapYear(year) ? 29 : 28;
			break;
		}
		return day;
	}

	public static int getCurrentDay() {
		Time t = new Time();
		t.setToNow();
		return t.monthDay; 
	}
	
	public static boolean isLeapYear(int year) {
		// Divisible by 400, or by 4 but not by 100: 2000 and 2024 are leap years, 1900 is not.
		if ((year % 400 == 0) || (year % 100 != 0) && (year % 4 == 0))
			return true;
		else
			return false;
	}

	/**
	 * Shifts year and month by i minus 4 months, wrapping across year ends; i=6 from December 2023
	 * gives February 2024. Any type other than "year" returns the month.
	 */
	public static int offsetDate(int i, int year, int month, String type) {
		if (i > 4) {
			for (int j = 4; j < i; j++) {
				month++;
				if (month == 13) {
					month = 1;
					year++;
				}
			}
		} else if (i < 4) {
			for (int j = 4; j > i; j--) {
				month--;
				if (month == 0) {
					month = 12;
					year--;
				}
			}
		}
		if (type.equals("year")) {
			return year;
		} else {
			return month;
		}
	}
	/*
	 * 格式化为yyyy-MM-dd
	 */
	public static String formatDate(int year, int month, int day) {
		String myyear = new StringBuilder().append(year).toString();
		  
		// Month and day below 10 get a leading zero, so (2024, 3, 5) becomes 2024-03-05.
		String mymonth = month < 10 ? "0" + month : new StringBuilder().append(
				month).toString();
		String myday = day < 10 ? "0" + day : new StringBuilder().append(day)
				.toString();
		return new StringBuilder().append(myyear).append("-").append(mymonth)
				.append("-").append(myday).toString();
	}

	/**
	 * 根据年月日的格式的字符串，返回他的星期数(星期日是0，星期一是1，星期六是6)
	 */

	public static int getWeekdayIndex(String date) {
		int week = 0;
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			c.setTime(sdf.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		week = c.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7; this maps it to Sunday=0 through
		// Saturday=6.
		if (week == 1) {
			week = 0;
		} else {
			week--;
		}
		return week;
	}

 

	
	private static long lastClickTime;

	/**
	 * A rejected call does not move lastClickTime, so the 500 ms window is measured from the last
	 * call that returned false.
	 */
	public synchronized static boolean isRapidRepeat() {
		long time = System.currentTimeMillis();
		long interval = time - lastClickTime;
		if (interval < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
	public static List<DateInfo> getCalendarMonth(Context context,String thisDate,int num) {
		int year = Integer.parseInt(thisDate.substring(0, 4));
		int starts = getWeekdayIndex(thisDate);
		int days = daysInMonthOf(year, num);
		// With starts=3 and a 30-day month there are 33 cells: indexes 0 to 2 stay -1 and 3 to 32
		// hold 1 to 30.
		int[] arr = new int[days + starts];
		for (int i = 0; i < arr.length; i++) {
			arr[i] = -1;
		}
		for (int i = starts, count = 1; i < arr.length; i++) {
			arr[i] = count++;
		}
		
		List<DateInfo> list=new ArrayList<DateInfo>();
		for (int i = 0; i < arr.length; i++) {
			DateInfo dateInfo=new DateInfo();
			dateInfo.setDate(arr[i]);
			if (arr[i]==-1) {//上一月和下一月时间
				dateInfo.setNongliDate("");
				dateInfo.setThisMonth(false);
				dateInfo.setWeekend(false);
				dateInfo.setIsbirthday(false);
				
			}else{
				//本月时间
				//判断有无逾期
				try {
					// Only the first plan for the day decides the flag, and other overdue values
					// leave it unset. Any exception is swallowed, so the day simply carries no
					// flag.
					List<RepaymentPlanItem> repplaninfo=DbManager.open(context).findPlansByDate(formatDate(year, num, arr[i]));
					if (repplaninfo!=null) {
						RepaymentPlanItem repaymentPlanItem=repplaninfo.get(0);
						if (repaymentPlanItem.getOverdue()==1) {//逾期
							dateInfo.setIsrongzi(1);
						}else if (repaymentPlanItem.getOverdue()==0) {//不逾期
							dateInfo.setIsrongzi(0);
						}
					}
				} catch (Exception e) {
				}
				dateInfo.setThisMonth(true);
				//判断是否为周末
				
				int week=getWeekdayIndex(formatDate(year, num, arr[i]));
				if (week==0 || week==6) {
					dateInfo.setWeekend(true);
				}else{
					dateInfo.setWeekend(false);
				}
				
			}
			list.add(dateInfo);
		}
		int start=RepaymentCalculator.firstIndexOfMonth(list);
		int end=RepaymentCalculator.lastIndexOfMonth(list);
		int day=start;
		//上一个月，1月的上一个月是上一年的12月
		int i=num == 1 ? daysInMonthOf(year - 1, 12) : daysInMonthOf(year, num-1);
		 for (int j = day-1; j >=0; j--) {
			 list.get(j).setDate(i);
			 i--;
		 }
		 int m=1;
		 for (int j = end+1; j < list.size(); j++) {
			 list.get(j).setDate(m);
			 m++;
		 }
		 
		
		return list;
	}
	
 
	public static String formatMonthStart(int year, int month) {
		String myyear = new StringBuilder().append(year).toString();
		String mymonth = month < 10 ? "0" + month : new StringBuilder().append(
				month).toString();
		
		return new StringBuilder().append(myyear).append("-").append(mymonth)
				.append("-").append("01").toString();
	}

	 
	/**
	 * 判断当前时间是否已超过指定日期的13:30
	 * @param s "yyyy-MM-dd"格式的日期
	 */
	public static boolean isPastCutoff(String s){
		s=s+" 13:30";
		String format="yyyy-MM-dd HH:mm";
		SimpleDateFormat  dateFormat = new SimpleDateFormat(format);
		boolean isPast = false;
		try {
			String currenttime=dateFormat.format(System.currentTimeMillis());
			// Both times pass through the same minute-precision format, so the result stays false
			// during 13:30 and becomes true from 13:31.
			isPast = dateFormat.parse(s).before(dateFormat.parse(currenttime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return isPast;
	}
}
