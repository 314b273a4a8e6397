/*
 * Holds one record entry of nikeName, investAmount and investTime, all Strings, with the
 * serialization ID fixed.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

/** 
* @role：TODO 投资记录条目
* 
*/
public class RecordItem implements Serializable{
	 /**
	  * Fixing the ID at 1L keeps serialized copies readable after compatible field changes,
	  * because the ID is no longer computed from the class shape.
	  */
	 private static final long serialVersionUID = 1L;
	private String nikeName;//昵称
	private String investAmount;//投入金额
	private String investTime;//投入时间
	/**
	 * A static accessor that returns the constant 1L, the same for every instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getInvestAmount() {
		return investAmount;
	}
	public String getInvestTime() {
		return investTime;
	}
	public String getNikeName() {
		return nikeName;
	}
	public void setInvestAmount(String investAmount) {
		this.investAmount = investAmount;
	}
	public void setInvestTime(String investTime) {
		this.investTime = investTime;
	}
	public void setNikeName(String nikeName) {
		this.nikeName = nikeName;
	}
	
	
}
