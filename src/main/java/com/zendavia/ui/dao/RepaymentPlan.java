/*
 * Wraps an ArrayList of RepaymentPlanItem entries with an int result and a tip. Because the field
 * is typed ArrayList, setList accepts no other List implementation.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.ArrayList;

/** 
* @role：TODO 还款计划
* 
*/
public class RepaymentPlan implements  Serializable{
	private int result;
	private String tip;
	private ArrayList<RepaymentPlanItem> list;
	public ArrayList<RepaymentPlanItem> getList() {
		return list;
	}
	public int getResult() {
		return result;
	}
	public String getTip() {
		return tip;
	}
	public void setList(ArrayList<RepaymentPlanItem> list) {
		this.list = list;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	
}
