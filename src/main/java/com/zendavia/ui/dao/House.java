/*
 * Describes one property: its assessed and reference prices, community name, area, certificate
 * numbers, memo and remaining land-use years. Every value is a String that the accessors store and
 * return unchanged. The explicit no-argument constructor only calls Object's constructor, so a new
 * House starts with every field null.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class House implements Serializable {
    public House() {
        super();
    }

    // 评估价(单位：万)
    private String assessPrice;
    // 小区的名称
    private String communityName;
    // 房屋面积
    private String houseArea;
    // 房产证编号
    private String houseCertificateNo;
    //房屋备注（非房贷投资类产品）
    private String houseMemo;
    // 参考价(单位：元)
    private String referencePrice;
    //房屋产权证编号（非房贷投资类产品）
    private String rightCertificateNo;
    // 土地剩余年限
    private String useDue;

    /**
     * The units differ: assessPrice is in units of ten thousand while referencePrice is in single
     * units of currency, so comparing the two means multiplying assessPrice by 10000 after parsing
     * it; for example, 150 here stands for 1,500,000 in referencePrice terms.
     */
    public String getAssessPrice() {
        return assessPrice;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public String getHouseCertificateNo() {
        return houseCertificateNo;
    }

    public String getHouseMemo() {
        return houseMemo;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public String getRightCertificateNo() {
        return rightCertificateNo;
    }

    public String getUseDue() {
        return useDue;
    }

    public void setAssessPrice(String assessPrice) {
        this.assessPrice = assessPrice;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public void setHouseCertificateNo(String houseCertificateNo) {
        this.houseCertificateNo = houseCertificateNo;
    }

    public void setHouseMemo(String houseMemo) {
        this.houseMemo = houseMemo;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public void setRightCertificateNo(String rightCertificateNo) {
        this.rightCertificateNo = rightCertificateNo;
    }

    public void setUseDue(String useDue) {
        this.useDue = useDue;
    }

}
