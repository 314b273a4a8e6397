/*
 * Pairs an investment's name with its total amount, both kept as Strings; the explicit no-argument
 * constructor leaves both null until their setters are called.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class InvestmentAssets implements Serializable {

    public InvestmentAssets() {
        super();
    }

    //投资的总额
    private String amount;
    //投资的名称
    private String investName;

    public String getAmount() {
        return amount;
    }

    public String getInvestName() {
        return investName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setInvestName(String investName) {
        this.investName = investName;
    }
}
