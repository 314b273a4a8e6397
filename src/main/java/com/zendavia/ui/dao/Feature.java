/*
 * Wraps a list result: an ArrayList of FeatureItem entries, a Page, a string result and tip, an
 * int topFlag with a topImage, and a ttyInvest object. The accessors store and return references
 * as given, so the list is shared with the caller.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class Feature implements Serializable {
	private ArrayList<FeatureItem> list;
	private Page page;
	private String result;
	private String tip;
	private int topFlag;
	private String topImage;
	/**
	 * The field shares its name with its type, which Java allows because type names and variable
	 * names are resolved separately.
	 */
	private ttyInvest ttyInvest;

	public ArrayList<FeatureItem> getList() {
		return list;
	}

	public Page getPage() {
		return page;
	}

	public String getResult() {
		return result;
	}

	public String getTip() {
		return tip;
	}

	public int getTopFlag() {
		return topFlag;
	}

	public String getTopImage() {
		return topImage;
	}

	public ttyInvest getTtyInvest() {
		return ttyInvest;
	}

	public void setList(ArrayList<FeatureItem> list) {
		this.list = list;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setTopFlag(int topFlag) {
		this.topFlag = topFlag;
	}

	public void setTopImage(String topImage) {
		this.topImage = topImage;
	}

	public void setTtyInvest(ttyInvest ttyInvest) {
		this.ttyInvest = ttyInvest;
	}

}
