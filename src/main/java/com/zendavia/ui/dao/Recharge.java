/*
 * Carries a recharge's parameters together with a result and a tip. These cover merchant account,
 * version, language, input charset, signType and signMsg, the bgUrl and pageUrl values, order id,
 * time and amount, redoFlag, and payer id fields. Every field is a String that is stored and
 * returned unchanged, so amounts and times need parsing before use, and nothing here checks that
 * the values agree with one another.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any field change alters the computed serialization ID.
 */
public class Recharge implements Serializable{
	private String result;
	private String tip;
	private String merchantAcctId;
	private String version;
	private String language;
	private String signType;
	private String payType;
	private String bgUrl;
	private String pageUrl;
	private String orderId;
	private String orderTime;
	/**
	 * orderAmount is text, so its unit and format come from whatever set it; no conversion happens
	 * here.
	 */
	private String orderAmount;
	private String redoFlag;
	/**
	 * signMsg is held as given, and nothing here recomputes it if another field is changed after
	 * it is set.
	 */
	private String signMsg;
	/** 
	* @role：TODO  银通添加字段
	* 
	*/
	private String payerIdType;
	private String payerId;
	private String inputCharset;

	public String getBgUrl() {
		return bgUrl;
	}
	public String getInputCharset() {
		return inputCharset;
	}
	public String getLanguage() {
		return language;
	}
	public String getMerchantAcctId() {
		return merchantAcctId;
	}
	public String getOrderAmount() {
		return orderAmount;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public String getPageUrl() {
		return pageUrl;
	}
	public String getPayType() {
		return payType;
	}
	public String getPayerId() {
		return payerId;
	}
	public String getPayerIdType() {
		return payerIdType;
	}
	public String getRedoFlag() {
		return redoFlag;
	}
	public String getResult() {
		return result;
	}
	public String getSignMsg() {
		return signMsg;
	}
	public String getSignType() {
		return signType;
	}
	public String getTip() {
		return tip;
	}
	public String getVersion() {
		return version;
	}
	public void setBgUrl(String bgUrl) {
		this.bgUrl = bgUrl;
	}
	public void setInputCharset(String inputCharset) {
		this.inputCharset = inputCharset;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public void setMerchantAcctId(String merchantAcctId) {
		this.merchantAcctId = merchantAcctId;
	}
	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public void setPayerId(String payerId) {
		this.payerId = payerId;
	}
	public void setPayerIdType(String payerIdType) {
		this.payerIdType = payerIdType;
	}
	public void setRedoFlag(String redoFlag) {
		this.redoFlag = redoFlag;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setSignMsg(String signMsg) {
		this.signMsg = signMsg;
	}
	public void setSignType(String signType) {
		this.signType = signType;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	public void setVersion(String version) {
		this.version = version;
	}
}
