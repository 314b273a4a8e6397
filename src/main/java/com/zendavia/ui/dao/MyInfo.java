/*
 * Wraps a message list response: msgList holds MyInfoItem entries, alongside a String result code
 * and tip.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class MyInfo implements Serializable {

    /**
     * 消息列表
     */
    private ArrayList<MyInfoItem> msgList;

    /**
     * 返回码
     */

    private String result;

    private String tip;

    public ArrayList<MyInfoItem> getMsgList() {
        // Returns the list held by this instance itself, or null if setMsgList was never called.
        return msgList;
    }

    public String getResult() {
        return result;
    }

    public String getTip() {
        return tip;
    }

    public void setMsgList(ArrayList<MyInfoItem> msgList) {
        this.msgList = msgList;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
