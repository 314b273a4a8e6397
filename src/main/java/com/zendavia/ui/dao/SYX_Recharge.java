/*
 * Holds recharge data as four Strings, result, tip, outAccId and orderId, each stored and returned
 * unchanged. It shares an orderId field with Recharge, but nothing here links the two objects, so
 * any matching between them is left to callers.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

/** 
* @role：TODO  银通充值
* 
*/
public class SYX_Recharge implements Serializable{
	private String result ;
	private String tip;
	private String outAccId;
	private String orderId;
	public String getOrderId() {
		return orderId;
	}
	public String getOutAccId() {
		return outAccId;
	}
	public String getResult() {
		return result;
	}
	public String getTip() {
		return tip;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOutAccId(String outAccId) {
		this.outAccId = outAccId;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	
}
