/*
 * Holds account balances, a list of AccountBankItem bank accounts, the identity-card number and
 * real name, a real-name flag and a dynamic-password setting, plus a result code and tip. Each
 * value is stored and returned unchanged by a plain accessor pair.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.List;

public class MentionNow implements Serializable {
    /**
     * 账户余额
     */
    private String amount;

    /**
     * 银行账户列表
     */
    private List<AccountBankItem> accountBankList;

    /**
     * 可用余额
     */
    private String availableAmount;

    /**
     * 身份证号码
     */
    private String idcard;
    /**
     * 是否实名
     */
    private boolean ifshiming;

    /**
     * 是否开通动态密码
     */
    private String openDynamicPwd;


    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 返回码
     */
    private String result;
    private String tip;

    public String getAmount() {
        return amount;
    }

    public List<AccountBankItem> getAccountBankList() {
        return accountBankList;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getIdcard() {
        return idcard;
    }

    /**
     * Because the flag is a boolean, its getter uses the is prefix, and it defaults to false, so
     * an instance whose flag was never set reads as not real-name verified.
     */
    public boolean isIfshiming() {
        return ifshiming;
    }

    /**
     * Unlike ifshiming, this setting is a String, so callers must compare its text rather than
     * test a boolean, and it is null when never set.
     */
    public String getOpenDynamicPwd() {
        return openDynamicPwd;
    }

    public String getRealName() {
        return realName;
    }

    public String getResult() {
        return result;
    }

    public String getTip() {
        return tip;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAccountBankList(List<AccountBankItem> accountBankList) {
        this.accountBankList = accountBankList;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setIfshiming(boolean ifshiming) {
        this.ifshiming = ifshiming;
    }

    public void setOpenDynamicPwd(String openDynamicPwd) {
        this.openDynamicPwd = openDynamicPwd;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
