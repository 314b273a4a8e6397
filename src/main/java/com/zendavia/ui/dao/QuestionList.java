/*
 * Wraps a list of QuestionListItem entries with an int result and a tip. getqList returns the
 * stored list itself, so callers share it, and it is null if it was never set.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.List;

/** 
* @role：TODO QuestionList
* 
*/
public class QuestionList implements Serializable{
	private List<QuestionListItem>  qList;
	private int result;
	private String tip;
	public int getResult() {
		return result;
	}
	public String getTip() {
		return tip;
	}
	public List<QuestionListItem> getqList() {
		return qList;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	public void setqList(List<QuestionListItem> qList) {
		this.qList = qList;
	}

}
