/*
 * Pairs a list of UsedRedPackageItem entries with a String result and tip. getRedDetail returns
 * the same list that was passed to setRedDetail, so changes made through either reference show in
 * both, and it is null before the setter runs.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class UsedRedPackage implements Serializable{
	private ArrayList<UsedRedPackageItem> redDetail;
	private String result;
	private String tip;

	public ArrayList<UsedRedPackageItem> getRedDetail() {
		return redDetail;
	}

	public String getResult() {
		return result;
	}

	public String getTip() {
		return tip;
	}

	public void setRedDetail(ArrayList<UsedRedPackageItem> redDetail) {
		this.redDetail = redDetail;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

}
