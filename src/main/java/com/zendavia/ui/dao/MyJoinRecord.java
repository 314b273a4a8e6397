/*
 * Holds one page of join records: investList carries RecordItem entries and page holds the
 * accompanying Page, together with a result code and tip.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class MyJoinRecord implements Serializable {
    /**
     * This field has the same name as investList in InvestStats, but it holds RecordItem entries
     * rather than InvestmentAssets.
     */
    private ArrayList<RecordItem> investList;
    private Page page;
    private String result;
    private String tip;

    public ArrayList<RecordItem> getInvestList() {
        return investList;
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

    public void setInvestList(ArrayList<RecordItem> investList) {
        this.investList = investList;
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
