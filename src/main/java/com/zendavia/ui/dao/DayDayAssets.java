/*
 * Holds an int result, a tip, and a group of tty_ prefixed figures: amount, today's income, total
 * income, total returned and total invested, all as strings, plus an int tty_flag. The accessors
 * store and return each value as given, and no sum or check ties the totals together.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class DayDayAssets implements Serializable {
	private int result;
	private String tip;
	private String tty_amount;
	/**
	 * The only int among the tty_ fields; it reads 0 when never set, and this class gives its
	 * values no meaning.
	 */
	private int tty_flag;
	private String tty_today_income;
	private String tty_total_back_amt;
	private String tty_total_income;
	private String tty_total_invest_amt;

	public int getResult() {
		return result;
	}

	public String getTip() {
		return tip;
	}

	public String getTty_amount() {
		return tty_amount;
	}

	public int getTty_flag() {
		return tty_flag;
	}

	public String getTty_today_income() {
		return tty_today_income;
	}

	public String getTty_total_back_amt() {
		return tty_total_back_amt;
	}

	public String getTty_total_income() {
		return tty_total_income;
	}

	public String getTty_total_invest_amt() {
		return tty_total_invest_amt;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setTty_amount(String tty_amount) {
		this.tty_amount = tty_amount;
	}

	public void setTty_flag(int tty_flag) {
		this.tty_flag = tty_flag;
	}

	public void setTty_today_income(String tty_today_income) {
		this.tty_today_income = tty_today_income;
	}

	public void setTty_total_back_amt(String tty_total_back_amt) {
		this.tty_total_back_amt = tty_total_back_amt;
	}

	public void setTty_total_income(String tty_total_income) {
		this.tty_total_income = tty_total_income;
	}

	public void setTty_total_invest_amt(String tty_total_invest_amt) {
		this.tty_total_invest_amt = tty_total_invest_amt;
	}

}
