/*
 * Holds the details of one investment: its amount, term, names, returned and remaining sums, next
 * return time, rates, status, and a result code and tip. Most money values are Strings, but
 * dueTime and status are ints and pastRate is a double. An unset numeric field therefore reads as
 * 0 or 0.0, while an unset String reads as null. The accessors only store and return values.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class MyInvertDetails implements Serializable {

    /**
     * 投资金额
     */
    private String amount;

    /**
     * 投资借款期限
     */
    private int dueTime;

    /**
     * 投资项目名称
     */
    private String investName;

    /**
     * 投资回款
     */
    private String investReturnSum;

    /**
     * 本期剩余待还金额
     */
    private String leftInvestReturnSum;

    /**
     * 我的投资的名字
     */
    private String name;

    /**
     * 下次回款
     */
    private String nextReturnTime;

    /**
     * 本期已回款利率
     */
    private double pastRate;

    /**
     * 利率
     */
    private String rate;

    /**
     * 返回码
     */
    private String result;

    /**
     * 投资状态
     */
    private int status;

    /**
     * 提示
     */
    private String tip;

    /**
     * 累计待收本金加利息
     */
    private String totalInvestReturnSum;


    public String getAmount() {
        return amount;
    }

    /**
     * The term is an int with no unit stated in this class, and it reads as 0 when never set.
     */
    public int getDueTime() {
        return dueTime;
    }

    public String getInvestName() {
        return investName;
    }

    public String getInvestReturnSum() {
        return investReturnSum;
    }

    public String getLeftInvestReturnSum() {
        return leftInvestReturnSum;
    }

    public String getName() {
        return name;
    }

    public String getNextReturnTime() {
        return nextReturnTime;
    }

    /**
     * pastRate is a double while rate is a String, so comparing the rate already returned this
     * period with the full rate needs rate parsed first; for example, Double.parseDouble on 8.5
     * gives a value to set against a pastRate of 3.2.
     */
    public double getPastRate() {
        return pastRate;
    }

    public String getRate() {
        return rate;
    }

    public String getResult() {
        return result;
    }

    /**
     * The status code is returned raw, and this class fixes no meaning for any of its values.
     */
    public int getStatus() {
        return status;
    }

    public String getTip() {
        return tip;
    }

    public String getTotalInvestReturnSum() {
        return totalInvestReturnSum;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDueTime(int dueTime) {
        this.dueTime = dueTime;
    }

    public void setInvestName(String investName) {
        this.investName = investName;
    }

    public void setInvestReturnSum(String investReturnSum) {
        this.investReturnSum = investReturnSum;
    }

    public void setLeftInvestReturnSum(String leftInvestReturnSum) {
        this.leftInvestReturnSum = leftInvestReturnSum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextReturnTime(String nextReturnTime) {
        this.nextReturnTime = nextReturnTime;
    }

    public void setPastRate(double pastRate) {
        this.pastRate = pastRate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTotalInvestReturnSum(String totalInvestReturnSum) {
        this.totalInvestReturnSum = totalInvestReturnSum;
    }
}
