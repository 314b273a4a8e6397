/*
 * Gathers the values for a purchase screen in one serializable bean: several balances, configured
 * minimum, maximum and multiple limits, red-packet and voucher figures, progress, and a result
 * with its tip. Three int fields act as switches. Every amount, and the result code too, is kept
 * as a String, and the accessors only copy values in and out.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class BuyPage implements Serializable {
	/**
	 * accountBalance, balance and myBalance are three independent fields; setting one leaves the
	 * others unchanged, so a caller must fill each one it reads.
	 */
	private String accountBalance;
	private String balance;
	/**
	 * isAllowRecommendS, isUsePacket and isVouchers are ints that default to 0 when unset; the
	 * code here gives no meaning to any value.
	 */
	private int isAllowRecommendS;
	private int isUsePacket;
	private int isVouchers;
	private String maxAmountConf;
	private String minAmountConf;
	private String multLimitConf;
	private String myBalance;
	private String payAmount;
	private String progress;
	private String projNo;
	private String redPacketAmount;
	private String redPacketRate;
	/**
	 * Spelled redPacketmaxValue with a lowercase m, and the accessors repeat that case, so
	 * references must match it exactly.
	 */
	private String redPacketmaxValue;
	/**
	 * Unlike the int result in several other beans of this package, result here is a String, so
	 * comparisons need string equality rather than ==.
	 */
	private String result;
	private String tip;
	private String totalAmount;
	private String vouchers;

	public String getAccountBalance() {
		return accountBalance;
	}

	public String getBalance() {
		return balance;
	}

	public int getIsAllowRecommendS() {
		return isAllowRecommendS;
	}

	public int getIsUsePacket() {
		return isUsePacket;
	}

	public int getIsVouchers() {
		return isVouchers;
	}

	public String getMaxAmountConf() {
		return maxAmountConf;
	}

	public String getMinAmountConf() {
		return minAmountConf;
	}

	public String getMultLimitConf() {
		return multLimitConf;
	}

	public String getMyBalance() {
		return myBalance;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public String getProgress() {
		return progress;
	}

	public String getProjNo() {
		return projNo;
	}

	public String getRedPacketAmount() {
		return redPacketAmount;
	}

	public String getRedPacketRate() {
		return redPacketRate;
	}

	public String getRedPacketmaxValue() {
		return redPacketmaxValue;
	}

	public String getResult() {
		return result;
	}

	public String getTip() {
		return tip;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public String getVouchers() {
		return vouchers;
	}

	public void setAccountBalance(String accountBalance) {
		this.accountBalance = accountBalance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setIsAllowRecommendS(int isAllowRecommendS) {
		this.isAllowRecommendS = isAllowRecommendS;
	}

	public void setIsUsePacket(int isUsePacket) {
		this.isUsePacket = isUsePacket;
	}

	public void setIsVouchers(int isVouchers) {
		this.isVouchers = isVouchers;
	}

	public void setMaxAmountConf(String maxAmountConf) {
		this.maxAmountConf = maxAmountConf;
	}

	public void setMinAmountConf(String minAmountConf) {
		this.minAmountConf = minAmountConf;
	}

	public void setMultLimitConf(String multLimitConf) {
		this.multLimitConf = multLimitConf;
	}

	public void setMyBalance(String myBalance) {
		this.myBalance = myBalance;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public void setProjNo(String projNo) {
		this.projNo = projNo;
	}

	public void setRedPacketAmount(String redPacketAmount) {
		this.redPacketAmount = redPacketAmount;
	}

	public void setRedPacketRate(String redPacketRate) {
		this.redPacketRate = redPacketRate;
	}

	public void setRedPacketmaxValue(String redPacketmaxValue) {
		this.redPacketmaxValue = redPacketmaxValue;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setVouchers(String vouchers) {
		this.vouchers = vouchers;
	}

}
