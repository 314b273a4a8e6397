/*
 * Wraps an ArrayList of SendRedPackageItem entries in redDetail with a String result and a tip.
 * Unlike MyRedPackage, result here is text rather than an int.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class SendRedPackage implements Serializable{
	
	private ArrayList<SendRedPackageItem> redDetail;
	private String result;
	private String tip;
	public ArrayList<SendRedPackageItem> getRedDetail() {
		return redDetail;
	}
	public String getResult() {
		return result;
	}
	public String getTip() {
		return tip;
	}
	public void setRedDetail(ArrayList<SendRedPackageItem> redDetail) {
		this.redDetail = redDetail;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	
}
