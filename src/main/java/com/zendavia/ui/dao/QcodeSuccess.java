/*
 * Has the same three fields and accessors as Qcode, but it is a separate class, so neither can be
 * used where the other is expected. Unset int codes read as 0.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

/** 
* @role：TODO  
* 承兑成功会显示些对话信息
*/
public class QcodeSuccess implements Serializable{
	private int result;
	private int checkResult;
	private String tip;
	public int getCheckResult() {
		return checkResult;
	}
	public int getResult() {
		return result;
	}
	public String getTip() {
		return tip;
	}
	public void setCheckResult(int checkResult) {
		this.checkResult = checkResult;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	
}
