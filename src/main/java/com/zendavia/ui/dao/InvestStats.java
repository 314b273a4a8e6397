/*
 * Gathers a user's investment statistics: total, cash, invested and available amounts, frozen
 * sums, red packet counts, a per-project investList of InvestmentAssets, and a result code and
 * tip. Every amount is a String, and no total is computed here, so assetSum and the amounts it may
 * be built from are stored independently and nothing keeps them consistent. The accessors only
 * store and return values.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.List;

public class InvestStats implements Serializable {

    //总资产
    private String assetSum;
    //可用余额
    private String availableAmount;
    //现金资产
    private String cashAmount;
    //体验金额
    private String cashSum;
    //用户拥有的红包的数量
    private String currReadPacket;
    //提现冻结的金额
    private String forzenWithdrawAmount;
    //投资中冻结的金额
    private String frozenInvestAmount;
    //投资中资产
    private String investAmount;
    //投资项目的列表
    private List<InvestmentAssets> investList;
    //投资总资产
    private String investSum;
    //返回码
    private String result;
    private String tip;
    //使用的红包的数量
    private String usedReadPacket;


    public String getAssetSum() {
        return assetSum;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public String getCashSum() {
        return cashSum;
    }

    public String getCurrReadPacket() {
        return currReadPacket;
    }

    /**
     * The accessor keeps the field's spelling, forzen, which differs from frozenInvestAmount, so a
     * search for frozen alone will miss this one.
     */
    public String getForzenWithdrawAmount() {
        return forzenWithdrawAmount;
    }

    public String getFrozenInvestAmount() {
        return frozenInvestAmount;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    /**
     * Returns the held List itself, or null if setInvestList was never called; each
     * InvestmentAssets element carries only a name and an amount.
     */
    public List<InvestmentAssets> getInvestList() {
        return investList;
    }

    public String getInvestSum() {
        return investSum;
    }

    public String getResult() {
        return result;
    }

    public String getTip() {
        return tip;
    }

    public String getUsedReadPacket() {
        return usedReadPacket;
    }

    public void setAssetSum(String assetSum) {
        this.assetSum = assetSum;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public void setCashSum(String cashSum) {
        this.cashSum = cashSum;
    }

    public void setCurrReadPacket(String currReadPacket) {
        this.currReadPacket = currReadPacket;
    }

    public void setForzenWithdrawAmount(String forzenWithdrawAmount) {
        this.forzenWithdrawAmount = forzenWithdrawAmount;
    }

    public void setFrozenInvestAmount(String frozenInvestAmount) {
        this.frozenInvestAmount = frozenInvestAmount;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    /**
     * Stores the reference that is passed in rather than a copy, so later changes to that list
     * show through getInvestList.
     */
    public void setInvestList(List<InvestmentAssets> investList) {
        this.investList = investList;
    }

    public void setInvestSum(String investSum) {
        this.investSum = investSum;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUsedReadPacket(String usedReadPacket) {
        this.usedReadPacket = usedReadPacket;
    }


}
