/*
 * Minimal holder for an int result code and a tip string; the code reads 0 and the tip null until
 * their setters run.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

/**
* 网络请求天天赚接口的返回bean
*/
public class TtyItem implements Serializable {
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
