/*
 * Holds two int codes, result and checkResult, plus a tip string. Both codes read 0 until they are
 * set, so an unset code looks the same as a real 0.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class Qcode implements Serializable{
	private int result;
	private int checkResult;
	private String tip;
	public int getCheckResult() {
		return checkResult;
	}
	public int getResult() {
		return result;
	}
	public String getTip() {
		return tip;
	}
	public void setCheckResult(int checkResult) {
		this.checkResult = checkResult;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	
}
