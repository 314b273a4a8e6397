/*
 * Describes one red-packet entry as plain fields with getters and setters and no logic, so values
 * come back exactly as set. Amounts are split by type: rate, freezePacket and usedPacket are
 * doubles, while amount and sendAmount are Strings that must be parsed before any arithmetic.
 * Dates such as createdOn, expiryDate and endDate stay unparsed Strings.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

/** 
* @role：TODO 红包条目
* 
*/
public class MyRedPackageItem implements Serializable{
	private String packetType;
	private String createdOn;
	/**
	 * Unset double fields read as 0.0, so a missing value cannot be told apart from a real zero
	 * here.
	 */
	private double rate;
	private double freezePacket;
	private double usedPacket;
	private String sendAmount;
	private String amount;
	/**
	 * color is a plain int with no mapping in this class, and an unset value reads as 0.
	 */
	private int color;
	private String expiryDate;
	private String expiryType;
	private String endDate;
	private String useScene;//使用场景
	public String getAmount() {
		return amount;
	}
	public int getColor() {
		return color;
	}
	public String getCreatedOn() {
		return createdOn;
	}
	public String getEndDate() {
		return endDate;
	}
	public String getExpiryDate() {
		return expiryDate;
	}
	public String getExpiryType() {
		return expiryType;
	}
	public double getFreezePacket() {
		return freezePacket;
	}
	public String getPacketType() {
		return packetType;
	}
	public double getRate() {
		return rate;
	}
	public String getSendAmount() {
		return sendAmount;
	}
	public String getUseScene() {
		return useScene;
	}
	public double getUsedPacket() {
		return usedPacket;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setColor(int color) {
		this.color = color;
	}
	public void setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
	public void setExpiryType(String expiryType) {
		this.expiryType = expiryType;
	}
	public void setFreezePacket(double freezePacket) {
		this.freezePacket = freezePacket;
	}
	public void setPacketType(String packetType) {
		this.packetType = packetType;
	}
	public void setRate(double rate) {
		this.rate = rate;
	}
	public void setSendAmount(String sendAmount) {
		this.sendAmount = sendAmount;
	}
	public void setUseScene(String useScene) {
		this.useScene = useScene;
	}
	public void setUsedPacket(double usedPacket) {
		this.usedPacket = usedPacket;
	}
}
