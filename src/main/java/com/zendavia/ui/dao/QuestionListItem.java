/*
 * Pairs a question id with its title, both kept as Strings exactly as set, with no validation or
 * formatting.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

/** 
* @role：TODO  QuestionListItem 
* 
*/
public class QuestionListItem implements Serializable{
	private String qid;
	private String qtitle;
	public String getQid() {
		return qid;
	}
	public String getQtitle() {
		return qtitle;
	}
	public void setQid(String qid) {
		this.qid = qid;
	}
	public void setQtitle(String qtitle) {
		this.qtitle = qtitle;
	}
	
}
