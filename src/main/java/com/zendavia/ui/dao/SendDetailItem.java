/*
 * Holds one detail entry of invAmount, invTime, recAmount and status, all Strings, so amounts need
 * parsing and status values are not checked. SendDetail keeps these entries in its detail list.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

/** 
* @role：TODO 推荐金明细条目
* 
*/
public class SendDetailItem implements Serializable{
	private String invAmount ;
	private String invTime;
	private String recAmount;
	private String status;
	public String getInvAmount() {
		return invAmount;
	}
	public String getInvTime() {
		return invTime;
	}
	public String getRecAmount() {
		return recAmount;
	}
	public String getStatus() {
		return status;
	}
	public void setInvAmount(String invAmount) {
		this.invAmount = invAmount;
	}
	public void setInvTime(String invTime) {
		this.invTime = invTime;
	}
	public void setRecAmount(String recAmount) {
		this.recAmount = recAmount;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
}
