/*
 * Holds a nickname lookup response: a String result code and a tip, plus a list of users in which
 * each entry is a map from String keys to String values.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class HxGetNickName implements Serializable {
    /**
     * 接口的返回码
     */
    private String result;
    private String tip;

    private ArrayList<Map<String, String>> users;

    public String getResult() {
        return result;
    }

    public String getTip() {
        return tip;
    }

    /**
     * Returns the list object held by this instance, not a copy, so a caller that changes it also
     * changes this object; it is null if setUsers was never called.
     */
    public ArrayList<Map<String, String>> getUsers() {
        return users;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUsers(ArrayList<Map<String, String>> users) {
        this.users = users;
    }
}
