/*
 * Holds one page of investment records: list holds InvertItem entries and page holds the Page
 * object returned with them, plus a result code and tip.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class MyInvert implements Serializable {
    private ArrayList<InvertItem> list;
    /**
     * page is set independently of list, and nothing in this class checks that the two describe
     * the same page.
     */
    private Page page;
    private String result;
    private String tip;

    public ArrayList<InvertItem> getList() {
        return list;
    }

    public Page getPage() {
        return page;
    }

    public String getResult() {
        return result;
    }

    public String getTip() {
        return tip;
    }

    public void setList(ArrayList<InvertItem> list) {
        this.list = list;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
