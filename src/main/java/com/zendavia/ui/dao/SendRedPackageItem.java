/*
 * Describes one red-packet entry by packetId, packetType, projectNo, a double amount, createdOn
 * and an int hisType. projectNo is a String like the projectNo in ProjectDetails, but nothing here
 * resolves it to a project. hisType is an unchecked int that reads 0 when unset.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

/** 
* @role：TODO 派红包条目
* 
*/
public class SendRedPackageItem implements Serializable{
	private String packetId;
	private String packetType;
	private String projectNo;
	private double amount;
	private String createdOn;
	private int hisType;
	public double getAmount() {
		return amount;
	}
	public String getCreatedOn() {
		return createdOn;
	}
	public int getHisType() {
		return hisType;
	}
	public String getPacketId() {
		return packetId;
	}
	public String getPacketType() {
		return packetType;
	}
	public String getProjectNo() {
		return projectNo;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public void setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
	}
	public void setHisType(int hisType) {
		this.hisType = hisType;
	}
	public void setPacketId(String packetId) {
		this.packetId = packetId;
	}
	public void setPacketType(String packetType) {
		this.packetType = packetType;
	}
	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}
	
}
