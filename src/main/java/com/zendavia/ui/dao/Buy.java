/*
 * Holds the fields of one purchase result as a serializable bean. error_code and result are ints,
 * while amounts, limits, and project and transaction identifiers are strings. Each accessor reads
 * or writes its field directly with no conversion.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class Buy implements Serializable {
	private String balance;
	private String bindEmail;
	/**
	 * Underscored names such as error_code, proj_no and trans_id carry into the accessor names
	 * getError_code, getProj_no and getTrans_id, so callers must use those exact spellings.
	 */
	private int error_code;
	private String error_desc;
	/**
	 * minAmount, maxAmount and multipleLimit are strings, so a caller must parse them before any
	 * range or multiple check; none happens here.
	 */
	private String maxAmount;
	private String minAmount;
	private String multipleLimit;
	private String proj_no;
	private int result;
	private String tip;
	private String trans_id;

	public String getBalance() {
		return balance;
	}

	public String getBindEmail() {
		return bindEmail;
	}

	public int getError_code() {
		return error_code;
	}

	public String getError_desc() {
		return error_desc;
	}

	public String getMaxAmount() {
		return maxAmount;
	}

	public String getMinAmount() {
		return minAmount;
	}

	public String getMultipleLimit() {
		return multipleLimit;
	}

	public String getProj_no() {
		return proj_no;
	}

	public int getResult() {
		return result;
	}

	public String getTip() {
		return tip;
	}

	public String getTrans_id() {
		return trans_id;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setBindEmail(String bindEmail) {
		this.bindEmail = bindEmail;
	}

	public void setError_code(int error_code) {
		this.error_code = error_code;
	}

	public void setError_desc(String error_desc) {
		this.error_desc = error_desc;
	}

	public void setMaxAmount(String maxAmount) {
		this.maxAmount = maxAmount;
	}

	public void setMinAmount(String minAmount) {
		this.minAmount = minAmount;
	}

	public void setMultipleLimit(String multipleLimit) {
		this.multipleLimit = multipleLimit;
	}

	public void setProj_no(String proj_no) {
		this.proj_no = proj_no;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setTrans_id(String trans_id) {
		this.trans_id = trans_id;
	}

}
