/*
 * Holds one transaction record as five text fields, each written by its setter and returned
 * unchanged by its getter, with no checks or conversion in between. Every value is a String,
 * amounts included, so any number formatting or arithmetic happens in calling code.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class TactionRecordItem implements Serializable{
	/**
	 * Fixed stream version, so serialized instances keep matching this class as long as the value
	 * stays the same.
	 */
	private static final long serialVersionUID = 1L;
	
	private  String  tradingPurpose;//交易用途
	private  String  tradingTime;   //交易时间
	private  String  tradingAmount; //交易金额
	private  String  availableAmount;
	private  String  accountWay;    //支付渠道
	
	public  String  getAccountWay(){
		return accountWay;
	}
	public  String  getAvailableAmount(){
		return availableAmount;
	}
	public String getTradingAmount() {
		return tradingAmount;
	}
	public  String  getTradingPurpose(){
		return tradingPurpose;
	}
	public  String getTradingTime(){
		return  tradingTime;
	}
	public void setAccountWay(String accountWay) {
		this.accountWay = accountWay;
	}
	public void setAvailableAmount(String availableAmount) {
		this.availableAmount = availableAmount;
	}
	public void setTradingAmount(String tradingAmount) {
		this.tradingAmount = tradingAmount;
	}
	public void setTradingPurpose(String tradingPurpose) {
		this.tradingPurpose = tradingPurpose;
	}
	public  void  setTradingTime(String  tradingTime){
		 this.tradingTime = tradingTime;
	}
}
