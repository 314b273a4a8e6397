/*
 * Describes one repayment entry and is also mapped for SQLite storage through the Afinal
 * annotation, with rp_id as its identifier. amount and rate are doubles, while returnAmount and
 * returnDate stay Strings, so sums over items need parsing.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;

/** 
* @role：TODO 还款计划条目
* 
*/
public class RepaymentPlanItem implements Serializable{
	@Id
	private int rp_id;
	private String projName;
	private int proType ;
	private String uid;
	private double amount;
	private String returnDate;
	private double rate;
	private String returnAmount;
	/**
	 * status is a String while overdue and proType are ints, and none of them is range-checked
	 * here.
	 */
	private String status;
	private int overdue ;
	public double getAmount() {
		return amount;
	}
	public int getOverdue() {
		return overdue;
	}
	public int getProType() {
		return proType;
	}
	public String getProjName() {
		return projName;
	}
	public double getRate() {
		return rate;
	}
	public String getReturnAmount() {
		return returnAmount;
	}
	public String getReturnDate() {
		return returnDate;
	}
	public int getRp_id() {
		return rp_id;
	}
	public String getStatus() {
		return status;
	}
	public String getUid() {
		return uid;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public void setOverdue(int overdue) {
		this.overdue = overdue;
	}
	public void setProType(int proType) {
		this.proType = proType;
	}
	public void setProjName(String projName) {
		this.projName = projName;
	}
	public void setRate(double rate) {
		this.rate = rate;
	}
	public void setReturnAmount(String returnAmount) {
		this.returnAmount = returnAmount;
	}
	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}
	public void setRp_id(int rp_id) {
		this.rp_id = rp_id;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
}
