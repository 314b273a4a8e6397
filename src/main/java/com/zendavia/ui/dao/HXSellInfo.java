/*
 * Carries a user's avatar image address, login user id and user type, together with an int result
 * code and a tip, each set and read through a plain setter and getter with no checks.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class HXSellInfo implements Serializable {
    /**
     * 卖家的头像地址
     */
    private String sellImg;
    /**
     * 返回码
     */
    private int result;
    private String tip;
    /**
     * 0:游客 1：普通用户 2：房贷用户 3：会员 4：私人会员
     */
    private int userType;
    /**
     * 登陆的客户标识
     */
    private String userId;

    public int getResult() {
        return result;
    }

    public String getSellImg() {
        return sellImg;
    }

    public String getTip() {
        return tip;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Following the field note, the codes run from 0 for a guest to 4 for a private member; a
     * value outside 0 to 4 is returned unchanged, and an unset one reads as 0, which is the guest
     * code.
     */
    public int getUserType() {
        return userType;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
