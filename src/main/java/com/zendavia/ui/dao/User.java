/*
 * Holds one user's profile and account figures in a single object that also carries a result code
 * and tip text. The afinal SQLite Id annotation on sh_uid ties the class to a database table keyed
 * by that field. Money figures such as balance and earnings are kept as Strings, while checked,
 * ifshiming and userType are ints. Every accessor only stores or returns its field.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;

/**
 * 结合数据库，用户的基本信息表
 */
public class User implements Serializable{
	/**
	 * Fixed stream version; keeping it unchanged lets instances serialized earlier still
	 * deserialize after compatible field additions.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * afinal's Id annotation marks this long as the table key, not the String uid below; it reads
	 * 0 until set.
	 */
	@Id
	private  long sh_uid;//主键id
	private  String uid;//户Id
	private String  recommendUrl; //二维码
	private  String nickName;      //用户昵称
	/**
	 * These asset, income and balance Strings are never added up or compared here, so the class
	 * does not make them agree and any totals shown come from whatever was set.
	 */
	private  String assetAmount; //总资产

	private  String matureIncome; //已结投资收益
	private String totalIncome; //累积投资收益
	private  String  investingProperty;//投资资产

	private  String  balance;//账户余额
	private  String availableAmount;//可用余额

	private String mobileNo;//手机号

	private String yesterdayEarnings;//昨日收益
	private String totalEarnings;//累积收益

	private String  sellImg;//是否卖过话费标
	private String bindEmail;//绑定邮箱

	private  String realName;//实名认证真实姓名
	private  String idCard; //实名认证身份证
	/**
	 * Like ifshiming and userType, an int that reads 0 when never set, so 0 cannot be told apart
	 * from a missing value.
	 */
	private  int checked;//是否绑定银行卡
	private  int ifshiming;//是否实名
	private String password;//用户密码

	private String payPassword;//支付密码

	private int userType;//用户类型

	/**
	 * Result and tip sit on the same object as the profile data, so one instance carries both the
	 * user fields and the status text set with them.
	 */
	private String result;

	private String tip;
	/**
	 * Kept as a String with no parsing, unlike the double rates in TtyDetails and ttyInvest.
	 */
	private String rate;
	
	/**
	 * A separate field from recommendUrl; each has its own getter and setter, and neither is
	 * derived from the other.
	 */
	private  String url;
	
	
	public String getAssetAmount() {
		return assetAmount;
	}
	public String getAvailableAmount() {
		return availableAmount;
	}
	public String getBalance() {
		return balance;
	}
	public String getBindEmail() {
		return bindEmail;
	}
	public int getChecked() {
		return checked;
	}
	public String getIdCard() {
		return idCard;
	}
	public int getIfshiming() {
		return ifshiming;
	}
	public String getInvestingProperty() {
		return investingProperty;
	}
	public String getMatureIncome() {
		return matureIncome;
	}
	public String getMobileNo() {
		return mobileNo;
	}
	public String getNickName() {
		return nickName;
	}
	public String getPassword() {
		return password;
	}
	public String getPayPassword() {
		return payPassword;
	}
	public String getRate() {
		return rate;
	}
	public String getRealName() {
		return realName;
	}
	public String getRecommendUrl() {
		return recommendUrl;
	}
	public String getResult() {
		return result;
	}
	public String getSellImg() {
		return sellImg;
	}
	public long getSh_uid() {
		return sh_uid;
	}
	public String getTip() {
		return tip;
	}
	public String getTotalEarnings() {
		return totalEarnings;
	}
	public String getTotalIncome() {
		return totalIncome;
	}
	public String getUid() {
		return uid;
	}
	public String getUrl() {
		return url;
	}
	public int getUserType() {
		return userType;
	}
	public String getYesterdayEarnings() {
		return yesterdayEarnings;
	}
	public void setAssetAmount(String assetAmount) {
		this.assetAmount = assetAmount;
	}
	public void setAvailableAmount(String availableAmount) {
		this.availableAmount = availableAmount;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public void setBindEmail(String bindEmail) {
		this.bindEmail = bindEmail;
	}
	public void setChecked(int checked) {
		this.checked = checked;
	}
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	public void setIfshiming(int ifshiming) {
		this.ifshiming = ifshiming;
	}
	
	public void setInvestingProperty(String investingProperty) {
		this.investingProperty = investingProperty;
	}
	public void setMatureIncome(String matureIncome) {
		this.matureIncome = matureIncome;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setPayPassword(String payPassword) {
		this.payPassword = payPassword;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setRecommendUrl(String recommendUrl) {
		this.recommendUrl = recommendUrl;
	}
	public void setResult(String result) {
		this.result = result;
	}
	
	public void setSellImg(String sellImg) {
		this.sellImg = sellImg;
	}
	public void setSh_uid(long sh_uid) {
		this.sh_uid = sh_uid;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	public void setTotalEarnings(String totalEarnings) {
		this.totalEarnings = totalEarnings;
	}
	public void setTotalIncome(String totalIncome) {
		this.totalIncome = totalIncome;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setUserType(int userType) {
		this.userType = userType;
	}
	public void setYesterdayEarnings(String yesterdayEarnings) {
		this.yesterdayEarnings = yesterdayEarnings;
	}
	
}
