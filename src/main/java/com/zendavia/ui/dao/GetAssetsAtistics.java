/*
 * Holds one response describing a user's assets: balances, available, frozen and invested amounts,
 * earnings and income figures, counts of red packets and rate coupons, the user's type, real-name
 * state and bound email, plus a result code and tip. Every field is private and reached only
 * through a plain getter and setter pair, and no method computes or checks anything, so values
 * come back exactly as stored. A String that was never set stays null, and an int that was never
 * set stays 0. Most amounts and counts are Strings that callers must parse themselves; only
 * Checked, result, userType and isRealName are ints. Because it implements Serializable and every
 * field is a String or an int, an instance can be written with Java serialization as it stands.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

/**
 * 我的资产
 *
 */
public class GetAssetsAtistics implements Serializable {
    /**
     * 在投资产
     */
    private String assetAmount;
    /**
     * 可用余额
     */
    private String availableAmount;
    /**
     * 账户余额
     */
    private String balance;
    /**
     * 体验金额
     */
    private String cashSum;
    /**
     * 是否选中了随机红包
     */
    private int Checked;
    /**
     * 用户拥有的红包数量
     */
    private String currReadPacket;
    /**
     * The accessors keep this exact spelling, getFrezzPacket and setFrezzPacket, so renaming the
     * field means renaming both methods with it.
     */
    private String frezzPacket;
    /**
     * 用户拥有的加息券
     */
    private String currRecommend;
    /**
     * 成熟收益项
     *
     */
    private String matureIncome;
    private String noSendRecommend;
    /**
     * 投资中资产
     *
     */
    private String investingProperty;
    /**
     * 投资冻结的资产
     */
    private String frozenInvestAmount;
    /**
     * 预估年化
     */
    private String rate;
    /**
     * 返回码
     */
    private int result;
    /**
     * sellImg and tip are also declared in HXSellInfo with the same String type, so code that
     * copies them between the two classes needs no conversion.
     */
    private String sellImg;
    private String tip;
    /**
     * 累计收益
     *
     */
    private String totalEarnings;
    /**
     * 待收本息
     *
     */
    private String totalIncome;
    /**
     * 使用的红包数量
     */
    private String usedReadPacket;
    /**
     * 使用的加息券的数量
     */
    private String usedRecommend;
    /**
     * 用户类型
     */
    private int userType;
    /**
     * 昨日收益
     *
     */
    private String yesterdayEarnings;
    /**
     * 提现冻结金额
     */
    private String forzenWithdrawAmount;
    /**
     * This spelling differs from the frezzPacket field, and the matching accessors
     * getFrezeeRecommend and setFrezeeRecommend repeat it, so a search for one spelling will not
     * find the other.
     */
    private String frezeeRecommend;
    /**
     * 是否实名
     * 0 未实名 1已实名
     */
    private int isRealName;
    /**
     * 绑定邮箱
     */
    private String bindEmail;

    public String getAssetAmount() {
        return assetAmount;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getBalance() {
        return balance;
    }

    public String getCashSum() {
        return cashSum;
    }

    public int getChecked() {
        // Returns 0 until setChecked is called, because an int field defaults to zero.
        return Checked;
    }

    public String getCurrReadPacket() {
        return currReadPacket;
    }

    public String getFrezzPacket() {
        return frezzPacket;
    }

    public String getCurrRecommend() {
        return currRecommend;
    }

    public String getMatureIncome() {
        return matureIncome;
    }

    public String getNoSendRecommend() {
        return noSendRecommend;
    }

    public String getInvestingProperty() {
        return investingProperty;
    }

    public String getFrozenInvestAmount() {
        return frozenInvestAmount;
    }

    public String getRate() {
        return rate;
    }

    /**
     * result is an int here, while HxGetNickName, IcomeLineItem, InvestStats and several other
     * classes in this package keep their result as a String, so comparing codes across them needs
     * a conversion.
     */
    public int getResult() {
        return result;
    }

    public String getSellImg() {
        return sellImg;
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

    public String getUsedReadPacket() {
        return usedReadPacket;
    }

    public String getUsedRecommend() {
        return usedRecommend;
    }

    public int getUserType() {
        return userType;
    }

    public String getYesterdayEarnings() {
        return yesterdayEarnings;
    }

    public String getForzenWithdrawAmount() {
        return forzenWithdrawAmount;
    }

    public String getFrezeeRecommend() {
        return frezeeRecommend;
    }

    /**
     * Following the field note, 0 means not real-name verified and 1 means verified; the raw int
     * is passed through unchanged, so any other value reaches callers as it is.
     */
    public int getIsRealName() {
        return isRealName;
    }

    public String getBindEmail() {
        return bindEmail;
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

    public void setCashSum(String cashSum) {
        this.cashSum = cashSum;
    }

    public void setChecked(int checked) {
        // The field is named with a capital C, so the lowercase parameter checked is a different
        // name and the assignment needs no this prefix; if the field were renamed to lowercase,
        // this line would assign the parameter to itself and the field would never change.
        Checked = checked;
    }

    public void setCurrReadPacket(String currReadPacket) {
        this.currReadPacket = currReadPacket;
    }

    public void setFrezzPacket(String frezzPacket) {
        this.frezzPacket = frezzPacket;
    }

    public void setCurrRecommend(String currRecommend) {
        this.currRecommend = currRecommend;
    }

    public void setMatureIncome(String matureIncome) {
        this.matureIncome = matureIncome;
    }

    public void setNoSendRecommend(String noSendRecommend) {
        this.noSendRecommend = noSendRecommend;
    }

    public void setInvestingProperty(String investingProperty) {
        this.investingProperty = investingProperty;
    }

    public void setFrozenInvestAmount(String frozenInvestAmount) {
        this.frozenInvestAmount = frozenInvestAmount;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSellImg(String sellImg) {
        this.sellImg = sellImg;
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

    public void setUsedReadPacket(String usedReadPacket) {
        this.usedReadPacket = usedReadPacket;
    }

    public void setUsedRecommend(String usedRecommend) {
        this.usedRecommend = usedRecommend;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setYesterdayEarnings(String yesterdayEarnings) {
        this.yesterdayEarnings = yesterdayEarnings;
    }

    public void setForzenWithdrawAmount(String forzenWithdrawAmount) {
        this.forzenWithdrawAmount = forzenWithdrawAmount;
    }

    public void setFrezeeRecommend(String frezeeRecommend) {
        this.frezeeRecommend = frezeeRecommend;
    }

    public void setIsRealName(int isRealName) {
        this.isRealName = isRealName;
    }

    public void setBindEmail(String bindEmail) {
        this.bindEmail = bindEmail;
    }
}
