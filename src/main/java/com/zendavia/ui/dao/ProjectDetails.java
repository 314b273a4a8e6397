/*
 * Gathers the detail fields for several kinds of project into one Serializable bean, with nested
 * Enterprise and House objects and a list of Ranking entries in top. Several groups of fields sit
 * side by side, and which group gets filled is left to whoever sets them; nothing checks that the
 * filled fields match projectType or productType. There is no logic: each getter returns exactly
 * what its setter stored, and unset fields stay null, 0 or 0.0.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the ID comes from the class shape and any field change
 * breaks reading older serialized copies. Serializing also fails with NotSerializableException
 * unless the Enterprise and House objects held here are serializable.
 */
public class ProjectDetails implements Serializable{


	 
	/** 
	* @role：TODO 精准扶贫 
	* 
	*/
	private double progress;
	private String projectType;
	private Enterprise enterprise;
	private House house;
	/** 
	* @role：TODO 企业产品  
	* 
	*/
	private String fundsUseMemo;
	private String agreementName;
	private String cuarnteeMemo;
	private String partyA;
	private String partyD;
	private String  litigationMemo;
	private String payAmount;
	private String  loanUseMemo;
	/**
	 * mInfolist and vInfolist are stored as given, with no copy, so later changes to the caller's
	 * list show through this object.
	 */
	private List<String> mInfolist;
	private List<String> vInfolist;
	private String balance;
	private String blFlag;
	/**
	 * 企业信息
	 */
	private String area;
	private String name;
	private String productType;
	/*
	 * 官方保险
	 */
	private String creditAmount;
	private String insuranceCompany;
	/**
	 * isActivity is an int rather than a boolean, its values are not checked here, and an unset
	 * one reads as 0.
	 */
	private int isActivity;
	private String activityAddRpy;
	private String buyNum;
	private String dueTime;
	private String typeInfo;
	/**
	 * 通用的
	 */
	private String projectNo;
	private String rate;
	private String totalAmount;
	/**
	 * status and obj_status are separate ints, and nothing here keeps them consistent with each
	 * other.
	 */
	private int status;
	private int obj_status;
	private String endDate;
	/**
	 * result is a String here, unlike the int result of several sibling beans, so checks on it
	 * must compare text.
	 */
	private String result;
	private String tip;
	private String memo;
	/**VIP和会员排行信息**/
	private List<Ranking> top;
	private String web_url;
	
	public String getProjectType() {
		return projectType;
	}
	public void setProjectType(String projectType) {
		this.projectType = projectType;
	}
	public double getProgress() {
		return progress;
	}
	public void setProgress(double progress) {
		this.progress = progress;
	}
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public House getHouse() {
		return house;
	}
	public void setHouse(House house) {
		this.house = house;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getFundsUseMemo() {
		return fundsUseMemo;
	}
	public void setFundsUseMemo(String fundsUseMemo) {
		this.fundsUseMemo = fundsUseMemo;
	}
	public String getAgreementName() {
		return agreementName;
	}
	public void setAgreementName(String agreementName) {
		this.agreementName = agreementName;
	}
	public String getCuarnteeMemo() {
		return cuarnteeMemo;
	}
	public void setCuarnteeMemo(String cuarnteeMemo) {
		this.cuarnteeMemo = cuarnteeMemo;
	}
	public String getPartyA() {
		return partyA;
	}
	public void setPartyA(String partyA) {
		this.partyA = partyA;
	}
	public String getPartyD() {
		return partyD;
	}
	public void setPartyD(String partyD) {
		this.partyD = partyD;
	}
	public String getLitigationMemo() {
		return litigationMemo;
	}
	public void setLitigationMemo(String litigationMemo) {
		this.litigationMemo = litigationMemo;
	}
	public String getPayAmount() {
		return payAmount;
	}
	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}
	public String getLoanUseMemo() {
		return loanUseMemo;
	}
	public void setLoanUseMemo(String loanUseMemo) {
		this.loanUseMemo = loanUseMemo;
	}
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getCreditAmount() {
		return creditAmount;
	}
	public void setCreditAmount(String creditAmount) {
		this.creditAmount = creditAmount;
	}
	public String getInsuranceCompany() {
		return insuranceCompany;
	}
	public void setInsuranceCompany(String insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}
	public int getIsActivity() {
		return isActivity;
	}
	public void setIsActivity(int isActivity) {
		this.isActivity = isActivity;
	}
	public String getActivityAddRpy() {
		return activityAddRpy;
	}
	public void setActivityAddRpy(String activityAddRpy) {
		this.activityAddRpy = activityAddRpy;
	}
	public String getBuyNum() {
		return buyNum;
	}
	public void setBuyNum(String buyNum) {
		this.buyNum = buyNum;
	}
	public String getDueTime() {
		return dueTime;
	}
	public void setDueTime(String dueTime) {
		this.dueTime = dueTime;
	}
	
	public String getProjectNo() {
		return projectNo;
	}
	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	/**
	 * The accessor names keep the underscore, so under JavaBeans rules the property is obj_status;
	 * renaming the getter or setter changes that property name.
	 */
	public int getObj_status() {
		return obj_status;
	}
	public void setObj_status(int obj_status) {
		this.obj_status = obj_status;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getTip() {
		return tip;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	/**
	 * The lower-case letter after get mirrors the field name, so the JavaBeans property name stays
	 * mInfolist; the same applies to getvInfolist.
	 */
	public List<String> getmInfolist() {
		return mInfolist;
	}
	public void setmInfolist(List<String> mInfolist) {
		this.mInfolist = mInfolist;
	}
	public List<String> getvInfolist() {
		return vInfolist;
	}
	public void setvInfolist(List<String> vInfolist) {
		this.vInfolist = vInfolist;
	}
	public String getBlFlag() {
		return blFlag;
	}
	public void setBlFlag(String blFlag) {
		this.blFlag = blFlag;
	}
	public Enterprise getEnterprise() {
		return enterprise;
	}
	public void setEnterprise(Enterprise enterprise) {
		this.enterprise = enterprise;
	}
	public List<Ranking> getTop() {
		return top;
	}
	public void setTop(List<Ranking> top) {
		this.top = top;
	}
	public String getTypeInfo() {
		return typeInfo;
	}
	public void setTypeInfo(String typeInfo) {
		this.typeInfo = typeInfo;
	}
	/**
	 * As with obj_status, the underscore in the accessor names makes web_url the bean property
	 * name.
	 */
	public String getWeb_url() {
		return web_url;
	}
	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}
	
	
}
