/*
 * Carries a single detail record of thirteen private fields with plain getters and setters,
 * placing a result code and tip text alongside the item data. Nothing here checks or converts
 * values. The amount, balance, due, time and count fields are Strings as given, progress and
 * status are ints, and rate is a double.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java computes one from the class shape, and adding or removing
 * a field changes it for serialized copies.
 */
public class TtyDetails implements Serializable {
	private String agreementName;
	private String invest_count;
	/**
	 * A primitive int, so an instance whose setter was never called reports 0 here rather than
	 * null, and callers cannot tell an unset code from a real 0.
	 */
	private int result;
	private String tip;
	private String tty_amount;
	private String tty_balance;
	private String tty_due;
	private String tty_for;
	private String tty_name;
	private int tty_progress;
	/**
	 * Stored as a binary double, so decimals such as 0.1 are held only approximately, and display
	 * code must do its own rounding.
	 */
	private double tty_rate;
	private int tty_status;
	private String tty_time;

	public String getAgreementName() {
		return agreementName;
	}

	public String getInvest_count() {
		return invest_count;
	}

	public int getResult() {
		return result;
	}

	public String getTip() {
		return tip;
	}

	public String getTty_amount() {
		return tty_amount;
	}

	public String getTty_balance() {
		return tty_balance;
	}

	public String getTty_due() {
		return tty_due;
	}

	public String getTty_for() {
		return tty_for;
	}

	public String getTty_name() {
		return tty_name;
	}

	public int getTty_progress() {
		return tty_progress;
	}

	public double getTty_rate() {
		return tty_rate;
	}

	public int getTty_status() {
		return tty_status;
	}

	public String getTty_time() {
		return tty_time;
	}

	public void setAgreementName(String agreementName) {
		this.agreementName = agreementName;
	}

	public void setInvest_count(String invest_count) {
		this.invest_count = invest_count;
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

	public void setTty_balance(String tty_balance) {
		this.tty_balance = tty_balance;
	}

	public void setTty_due(String tty_due) {
		this.tty_due = tty_due;
	}

	public void setTty_for(String tty_for) {
		this.tty_for = tty_for;
	}

	public void setTty_name(String tty_name) {
		this.tty_name = tty_name;
	}

	public void setTty_progress(int tty_progress) {
		this.tty_progress = tty_progress;
	}

	public void setTty_rate(double tty_rate) {
		this.tty_rate = tty_rate;
	}

	public void setTty_status(int tty_status) {
		this.tty_status = tty_status;
	}

	public void setTty_time(String tty_time) {
		this.tty_time = tty_time;
	}

}
