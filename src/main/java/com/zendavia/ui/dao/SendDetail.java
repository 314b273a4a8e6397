/*
 * Groups the totals currRecommend, usedRecommend and amount, all Strings, with the detail entries
 * in an ArrayList of SendDetailItem. Nothing here checks that amount matches the sum of the items
 * or the other two totals. Every value, result included, is text.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.ArrayList;

/** 
* @role：TODO 推荐金明细
* 
*/
public class SendDetail implements Serializable{
	private String currRecommend ;
	private String usedRecommend;
	private String amount;
	/**
	 * An unset detail list is null rather than empty, so loops over it need a null check.
	 */
	private ArrayList<SendDetailItem> detail;
	private String result;
	private String tip;
	public String getAmount() {
		return amount;
	}
	public String getCurrRecommend() {
		return currRecommend;
	}
	public ArrayList<SendDetailItem> getDetail() {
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
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setCurrRecommend(String currRecommend) {
		this.currRecommend = currRecommend;
	}
	public void setDetail(ArrayList<SendDetailItem> detail) {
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
