/*
 * Holds one ranking entry of nikeName, totalAmount and rank, all Strings, so ordering by rank or
 * amount needs parsing first. ProjectDetails keeps a list of these in top.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

/** 
* @role：TODO  排名
* 
*/
public class Ranking implements Serializable{
	private String nikeName;
	private String totalAmount;
	private String rank;
	public String getNikeName() {
		return nikeName;
	}
	public String getRank() {
		return rank;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setNikeName(String nikeName) {
		this.nikeName = nikeName;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
}
