/*
 * Holds only a String result and a tip, both null until set, with no other state or behavior.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class Register implements Serializable{
	private String result;
	private String tip;
	public String getResult() {
		return result;
	}
	public String getTip() {
		return tip;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	
}
