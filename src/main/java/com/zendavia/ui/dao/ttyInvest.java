/*
 * Holds one project list entry with amount, balance and time as Strings, progress and two status
 * codes as ints, and rate as a double. It shares most fields with TtyDetails but adds obj_status
 * and lacks the name, due, result and tip fields, so the two classes are not interchangeable.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

/**
 * 天天赚项目列表返回javabean
 */
public class ttyInvest implements Serializable {
	/**
	 * A second status code beside tty_status; both are ints that default to 0 and are set
	 * independently of each other.
	 */
	private int obj_status;
	private String tty_amount;
	private String tty_balance;
	private int tty_progress;
	private double tty_rate;
	private int tty_status;
	private String tty_time;

	public int getObj_status() {
		return obj_status;
	}

	public String getTty_amount() {
		return tty_amount;
	}

	public String getTty_balance() {
		return tty_balance;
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

	public void setObj_status(int obj_status) {
		this.obj_status = obj_status;
	}

	public void setTty_amount(String tty_amount) {
		this.tty_amount = tty_amount;
	}

	public void setTty_balance(String tty_balance) {
		this.tty_balance = tty_balance;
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
