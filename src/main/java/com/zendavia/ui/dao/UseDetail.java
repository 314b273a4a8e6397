/*
 * Groups a list of UseDetailItem entries with a result, a tip and two recommend strings. The list
 * is stored by reference through setDetail and stays null until that setter is called.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class UseDetail implements Serializable {
	private String currRecommend;
	private ArrayList<UseDetailItem> detail;
	private String result;
	private String tip;
	private String usedRecommend;

	public String getCurrRecommend() {
		return currRecommend;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing entries through it changes
	 * this object's contents.
	 */
	public ArrayList<UseDetailItem> getDetail() {
		return detail;
	}

	public String getResult() {
		return result;
	}

	public String getTip() {
		return tip;
	}

	public String getUsedRecommend() {
		return usedRecommend;
	}

	public void setCurrRecommend(String currRecommend) {
		this.currRecommend = currRecommend;
	}

	public void setDetail(ArrayList<UseDetailItem> detail) {
		this.detail = detail;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setUsedRecommend(String usedRecommend) {
		this.usedRecommend = usedRecommend;
	}

}
