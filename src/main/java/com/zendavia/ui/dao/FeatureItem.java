/*
 * Describes one item of a product list: name, project number and type, rate, due time, amounts,
 * publish time and progress, plus int flags for status, newness and activity and a double
 * activityAddRpy. The accessors copy values in and out with no validation.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;

public class FeatureItem implements Serializable {
	/**
	 * The only double field; rate is a String, so combining rate with activityAddRpy means parsing
	 * rate first.
	 */
	private double activityAddRpy;
	/**
	 * Spelled availabelAmount, and getAvailabelAmount and setAvailabelAmount repeat that spelling,
	 * so references must use it exactly.
	 */
	private String availabelAmount;
	private String buyNum;
	private String dueTime;
	private int isActivity;
	private int isNew;
	private String name;
	private int obj_status;
	private String productType;
	/**
	 * progress is an int here but a String in BuyPage, so a value moved between the two needs
	 * conversion.
	 */
	private int progress;
	private String projectNo;
	private String projectType;
	private String pubTime;
	private String rate;
	/**
	 * afinal's SQLite Id annotation marks sh_fiid as this class's identifier field for that
	 * mapping; as an int it reads 0 until set.
	 */
	@Id
	private int sh_fiid;
	private String totalAmount;
	private int type;

	public double getActivityAddRpy() {
		return activityAddRpy;
	}

	public String getAvailabelAmount() {
		return availabelAmount;
	}

	public String getBuyNum() {
		return buyNum;
	}

	public String getDueTime() {
		return dueTime;
	}

	public int getIsActivity() {
		return isActivity;
	}

	public int getIsNew() {
		return isNew;
	}

	public String getName() {
		return name;
	}

	public int getObj_status() {
		return obj_status;
	}

	public String getProductType() {
		return productType;
	}

	public int getProgress() {
		return progress;
	}

	public String getProjectNo() {
		return projectNo;
	}

	public String getProjectType() {
		return projectType;
	}

	public String getPubTime() {
		return pubTime;
	}

	public String getRate() {
		return rate;
	}

	public int getSh_fiid() {
		return sh_fiid;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public int getType() {
		return type;
	}

	public void setActivityAddRpy(double activityAddRpy) {
		this.activityAddRpy = activityAddRpy;
	}

	public void setAvailabelAmount(String availabelAmount) {
		this.availabelAmount = availabelAmount;
	}

	public void setBuyNum(String buyNum) {
		this.buyNum = buyNum;
	}

	public void setDueTime(String dueTime) {
		this.dueTime = dueTime;
	}

	public void setIsActivity(int isActivity) {
		this.isActivity = isActivity;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setObj_status(int obj_status) {
		this.obj_status = obj_status;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}

	public void setProjectType(String projectType) {
		this.projectType = projectType;
	}

	public void setPubTime(String pubTime) {
		this.pubTime = pubTime;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public void setSh_fiid(int sh_fiid) {
		this.sh_fiid = sh_fiid;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setType(int type) {
		this.type = type;
	}

}
