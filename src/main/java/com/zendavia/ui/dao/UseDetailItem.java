/*
 * One entry of the list held by UseDetail, with amount, projectNo and time as Strings and hisType
 * as an int.
 */
package com.zendavia.ui.dao;

public class UseDetailItem {
	private String amount;
	/**
	 * A primitive int, so an entry whose type was never set reads 0 here.
	 */
	private int hisType;
	private String projectNo;
	private String time;

	public String getAmount() {
		return amount;
	}

	public int getHisType() {
		return hisType;
	}

	public String getProjectNo() {
		return projectNo;
	}

	public String getTime() {
		return time;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setHisType(int hisType) {
		this.hisType = hisType;
	}

	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
