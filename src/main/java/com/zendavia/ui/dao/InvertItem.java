/*
 * Describes one investment record: its amount, buy time, two names, rate, transaction id, an
 * activityAddRpy value and an isActivity flag. serialVersionUID is fixed at 1, so serialized
 * instances stay readable across recompiles as long as the class remains compatible. The static
 * getSerialversionuid simply returns that constant.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class InvertItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    private String activityAddRpy;
    private String amount;
    private String buyTime;
    /**
     * 是否是还款中 1是 0否
     */
    private int isActivity;
    private String name;
    private String projName;
    private String rate;
    private String transid;

    public String getActivityAddRpy() {
        return activityAddRpy;
    }

    public String getAmount() {
        return amount;
    }

    public String getBuyTime() {
        return buyTime;
    }

    /**
     * Following the field note, 1 means repayment is in progress and 0 means it is not; the int is
     * returned unchanged and is 0 when it was never set.
     */
    public int getIsActivity() {
        return isActivity;
    }

    public String getName() {
        return name;
    }

    public String getProjName() {
        return projName;
    }

    public String getRate() {
        return rate;
    }

    public String getTransid() {
        return transid;
    }

    public void setActivityAddRpy(String activityAddRpy) {
        this.activityAddRpy = activityAddRpy;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setTransid(String transid) {
        this.transid = transid;
    }
}
