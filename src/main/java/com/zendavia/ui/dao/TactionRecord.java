/*
 * Combines an ArrayList of TactionRecordItem entries with a Page object, a String result and a
 * tip. The list and the page are set separately, so nothing keeps them consistent with each other.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.ArrayList;

/** 
* @role：TODO 最新动态
* 
*/
public class TactionRecord implements Serializable{
	private ArrayList<TactionRecordItem> list;
	private Page page;
	private String result;
	private String tip;
	public ArrayList<TactionRecordItem> getList() {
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
	public void setList(ArrayList<TactionRecordItem> list) {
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
	
}
