/*
 * Carries an income series as a list of Doubles together with today's income, total income, the
 * previous day's weighted rate, a result code and a tip. The three summary figures are primitive
 * doubles, so an unset one reads as 0.0, whereas an unset result or tip reads as null.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class IcomeLineItem implements Serializable{

    /**
     * 收益列表
     */
    private ArrayList<Double> list;

    /**
     * 返回码
     */
    private String result;

    /**
     * 提示
     */
    private String tip;

    /**
     * 今日收益
     */
    private double todayIncome;

    /**
     * 总收益
     */
    private double totalIncome;

    /**
     * 昨日加权利率
     */
    private double weightingRate;

    public ArrayList<Double> getList() {
        // Returns the list object held by this instance; its elements are boxed Doubles, so
        // unboxing a null entry to a double would throw a NullPointerException.
        return list;
    }

    public String getResult() {
        return result;
    }

    public String getTip() {
        return tip;
    }

    public double getTodayIncome() {
        return todayIncome;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public double getWeightingRate() {
        return weightingRate;
    }

    public void setList(ArrayList<Double> list) {
        this.list = list;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTodayIncome(double todayIncome) {
        this.todayIncome = todayIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setWeightingRate(double weightingRate) {
        this.weightingRate = weightingRate;
    }
}
