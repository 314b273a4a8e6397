/*
 * Carries configuration values as serializable bean properties: amounts, due-time bounds and rate
 * bounds as strings, two lists of string options, and int result and isUsed values. The accessors
 * only store and return values, so no bound is checked against another; for example, minRatePy is
 * never compared with maxRatePy.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class AutoConfigPage implements Serializable {
	private String amount;
	/**
	 * The setter stores the caller's list reference and the getter returns that same list, so a
	 * change made through either side is seen by every holder of this object.
	 */
	private ArrayList<String> dueTimeArr;
	/**
	 * An int rather than a boolean; an object whose value was never set reads 0.
	 */
	private int isUsed;
	private String maxDueTime;
	private String maxRatePy;
	private String minDueTime;
	private String minRatePy;
	private ArrayList<String> rateArr;
	/**
	 * Defaults to 0 when unset, so 0 cannot be told apart from a missing value.
	 */
	private int result;
	private String singleAmount;
	private String tip;
	private String totalAmount;
	private String validityTime;

	public String getAmount() {
		return amount;
	}

	public ArrayList<String> getDueTimeArr() {
		return dueTimeArr;
	}

	public int getIsUsed() {
		return isUsed;
	}

	public String getMaxDueTime() {
		return maxDueTime;
	}

	public String getMaxRatePy() {
		return maxRatePy;
	}

	public String getMinDueTime() {
		return minDueTime;
	}

	public String getMinRatePy() {
		return minRatePy;
	}

	public ArrayList<String> getRateArr() {
		return rateArr;
	}

	public int getResult() {
		return result;
	}

	public String getSingleAmount() {
		return singleAmount;
	}

	public String getTip() {
		return tip;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public String getValidityTime() {
		return validityTime;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setDueTimeArr(ArrayList<String> dueTimeArr) {
		this.dueTimeArr = dueTimeArr;
	}

	public void setIsUsed(int isUsed) {
		this.isUsed = isUsed;
	}

	public void setMaxDueTime(String maxDueTime) {
		this.maxDueTime = maxDueTime;
	}

	public void setMaxRatePy(String maxRatePy) {
		this.maxRatePy = maxRatePy;
	}

	public void setMinDueTime(String minDueTime) {
		this.minDueTime = minDueTime;
	}

	public void setMinRatePy(String minRatePy) {
		this.minRatePy = minRatePy;
	}

	public void setRateArr(ArrayList<String> rateArr) {
		this.rateArr = rateArr;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setSingleAmount(String singleAmount) {
		this.singleAmount = singleAmount;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setValidityTime(String validityTime) {
		this.validityTime = validityTime;
	}

}
