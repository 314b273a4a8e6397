/*
 * Wraps an activity list response: an ArrayList of MyActivityItem entries with a result code and
 * tip, each set and read through plain accessors.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class MyActivity implements Serializable {

    /**
     * 活动列表
     */
    private ArrayList<MyActivityItem> list;

    /**
     * 返回码
     */
    private String result;

    /**
     * tip
     */
    private String tip;

    public ArrayList<MyActivityItem> getList() {
        // Returns null, not an empty list, until setList is called.
        return list;
    }

    public String getResult() {
        return result;
    }

    public String getTip() {
        return tip;
    }

    public void setList(ArrayList<MyActivityItem> list) {
        this.list = list;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
