/*
 * Same shape as BuySms: an int result that defaults to 0 and a tip string, with plain accessors.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class CheckBindTele implements Serializable {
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
