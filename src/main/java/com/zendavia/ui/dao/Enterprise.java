/*
 * Collects an enterprise's figures for display: income, gross profit and net profit in three
 * variants each, along with cash, assets, registration values and descriptive texts, all as
 * strings. The accessors only pass values through, so no figure is derived from another and
 * nothing is formatted or parsed here. Because every value is a String, a caller doing arithmetic
 * must parse each one and handle null for any field never set.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class Enterprise implements Serializable {
	private String businessIncome;
	/**
	 * businessIncome, grossProfit and netProfit each come in three fields (plain, Last and
	 * BfLast); these are set separately, and nothing here orders or compares them.
	 */
	private String businessIncomeBfLast;
	private String businessIncomeLast;
	private String cashInLast;
	/**
	 * creditLog is a single String, not a list, so several entries would have to be held as one
	 * text.
	 */
	private String creditLog;
	private String grossProfit;
	private String grossProfitBfLast;
	private String grossProfitLast;
	private String insuranceCompany;
	private String managementDesc;
	/**
	 * netAssets and totalAssets are kept independently; the class computes neither from the other.
	 */
	private String netAssets;
	private String netProfit;
	private String netProfitBfLast;
	private String netProfitLast;
	private String regDue;
	/**
	 * regFunds and regDue are plain strings, and the setters enforce no format on them.
	 */
	private String regFunds;
	private String totalAssets;

	public String getBusinessIncome() {
		return businessIncome;
	}

	public String getBusinessIncomeBfLast() {
		return businessIncomeBfLast;
	}

	public String getBusinessIncomeLast() {
		return businessIncomeLast;
	}

	public String getCashInLast() {
		return cashInLast;
	}

	public String getCreditLog() {
		return creditLog;
	}

	public String getGrossProfit() {
		return grossProfit;
	}

	public String getGrossProfitBfLast() {
		return grossProfitBfLast;
	}

	public String getGrossProfitLast() {
		return grossProfitLast;
	}

	public String getManagementDesc() {
		return managementDesc;
	}

	public String getNetAssets() {
		return netAssets;
	}

	public String getNetProfit() {
		return netProfit;
	}

	public String getNetProfitBfLast() {
		return netProfitBfLast;
	}

	public String getNetProfitLast() {
		return netProfitLast;
	}

	public String getRegDue() {
		return regDue;
	}

	public String getRegFunds() {
		return regFunds;
	}

	public String getTotalAssets() {
		return totalAssets;
	}

	public void setBusinessIncome(String businessIncome) {
		this.businessIncome = businessIncome;
	}

	public void setBusinessIncomeBfLast(String businessIncomeBfLast) {
		this.businessIncomeBfLast = businessIncomeBfLast;
	}

	public void setBusinessIncomeLast(String businessIncomeLast) {
		this.businessIncomeLast = businessIncomeLast;
	}

	public void setCashInLast(String cashInLast) {
		this.cashInLast = cashInLast;
	}

	public void setCreditLog(String creditLog) {
		this.creditLog = creditLog;
	}

	public void setGrossProfit(String grossProfit) {
		this.grossProfit = grossProfit;
	}

	public void setGrossProfitBfLast(String grossProfitBfLast) {
		this.grossProfitBfLast = grossProfitBfLast;
	}

	public void setGrossProfitLast(String grossProfitLast) {
		this.grossProfitLast = grossProfitLast;
	}

	public void setManagementDesc(String managementDesc) {
		this.managementDesc = managementDesc;
	}

	public void setNetAssets(String netAssets) {
		this.netAssets = netAssets;
	}

	public void setNetProfit(String netProfit) {
		this.netProfit = netProfit;
	}

	public void setNetProfitBfLast(String netProfitBfLast) {
		this.netProfitBfLast = netProfitBfLast;
	}

	public void setNetProfitLast(String netProfitLast) {
		this.netProfitLast = netProfitLast;
	}

	public void setRegDue(String regDue) {
		this.regDue = regDue;
	}

	public void setRegFunds(String regFunds) {
		this.regFunds = regFunds;
	}

	public void setTotalAssets(String totalAssets) {
		this.totalAssets = totalAssets;
	}

}
