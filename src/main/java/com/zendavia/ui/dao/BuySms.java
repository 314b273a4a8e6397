/*
 * Serializable bean pairing an int result, which is 0 until set, with a tip string; both are read
 * and written directly.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class BuySms implements Serializable {
	private int result;
	private String tip;

	public int getResult() {
		return result;
	}

	public String getTip() {
		return tip;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

}
