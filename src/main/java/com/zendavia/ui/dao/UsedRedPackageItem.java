/*
 * Describes one entry of UsedRedPackage with a double amount, an int hisType, and creation time,
 * packet id, packet type and project number as Strings. Values are stored and returned exactly as
 * set.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class UsedRedPackageItem implements Serializable {
	/**
	 * Unlike the String amounts in UseDetailItem and TactionRecordItem, this is a double, so an
	 * unset amount reads 0.0 and decimal values may not be exact in binary.
	 */
	private double amount;
	private String createdOn;
	private int hisType;
	private String packetId;
	private String packetType;
	private String projectNo;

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
