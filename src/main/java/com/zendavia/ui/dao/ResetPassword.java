/*
 * Holds a String result, a tip and a verifyCode. The serialVersionUID is fixed at 1L, so
 * compatible field changes keep serialized copies readable.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class ResetPassword implements Serializable {

	private static final long serialVersionUID = 1L; 
	
	/**
	 * 是否成功 0成功 1 失败
	 * 
	 * 
	 */
	private  String result;
	
	/**
	 * 提示消息
	 * 
	 */
	private  String tip;
	/**
	 * 唯一验证符
	 * 
	 */
	private String verifyCode;
	
	public String getResult() {
		return result;
	}
	public String getTip() {
		return tip;
	}
	public String getVerifyCode() {
		return verifyCode;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
	
}
