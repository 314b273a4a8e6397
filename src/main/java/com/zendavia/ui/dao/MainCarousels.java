/*
 * Holds a carousel response: a list of MainImageUrl entries, a separate list of Strings called
 * listJ, an int size, a result code and a tip.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class MainCarousels implements Serializable {

    /**
     * 存放轮播图的集合
     */
    private ArrayList<MainImageUrl> list;

    private ArrayList<String> listJ;

    /**
     * 响应码
     */
    private String result;
    private int size;

    private String tip;

    public ArrayList<MainImageUrl> getList() {
        return list;
    }

    public ArrayList<String> getListJ() {
        return listJ;
    }

    public String getResult() {
        return result;
    }

    /**
     * size is stored on its own and is not derived from either list, so it can differ from
     * list.size(); it is 0 when never set.
     */
    public int getSize() {
        return size;
    }

    public String getTip() {
        return tip;
    }

    public void setList(ArrayList<MainImageUrl> list) {
        this.list = list;
    }

    public void setListJ(ArrayList<String> listJ) {
        this.listJ = listJ;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
