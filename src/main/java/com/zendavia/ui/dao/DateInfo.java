/*
 * Describes one calendar day for display: the day number, a list of names, a NongliDate string,
 * boolean flags for weekend, current month, birthday and holiday, and an int isrongzi marker.
 * Fields are set one by one through setters and read back unchanged, and the names list is stored
 * and returned by reference.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class DateInfo  implements Serializable {
	private int date;
	private ArrayList<String> names;
	private String NongliDate;
	private boolean isWeekend;
	private boolean isThisMonth;
	private boolean isbirthday;
	private boolean isHoliday;
	public boolean isHoliday() {
		return isHoliday;
	}

	public void setHoliday(boolean isHoliday) {
		this.isHoliday = isHoliday;
	}
	public boolean isIsbirthday() {
		return isbirthday;
	}
	public void setIsbirthday(boolean isbirthday) {
		this.isbirthday = isbirthday;
	}
	
	public void setNongliDate(String nongliDate) {
		NongliDate = nongliDate;
	}

	public void setWeekend(boolean isWeekend) {
		this.isWeekend = isWeekend;
	}

	public void setThisMonth(boolean isThisMonth) {
		this.isThisMonth = isThisMonth;
	}

	public boolean isWeekend() {
		return isWeekend;
	}

	public boolean isThisMonth() {
		return isThisMonth;
	}

	public String getNongliDate() {
		return NongliDate;
	}

 

	public ArrayList<String> getNames() {
		return names;
	}

	public void setNames(ArrayList<String> names) {
		this.names = names;
	}

	public int getDate() {
		return date;
	}

	public void setDate(int date) {
		this.date = date;
	}

 
	/**
	 * Starts at -1 rather than the int default of 0, so a day whose marker was never set can be
	 * told apart from one set to 0.
	 */
	private int isrongzi = -1;

	public int getIsrongzi() {
		return isrongzi;
	}

	public void setIsrongzi(int isrongzi) {
		this.isrongzi = isrongzi;
	}
}
