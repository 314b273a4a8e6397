/*
 * Has the same three string fields as DeleteAllInfo (deleteStatus, result and tip), read and
 * written only through matching accessors.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class DeteleOneSms implements Serializable {
	private String deleteStatus;
	private String result;
	private String tip;

	public String getDeleteStatus() {
		return deleteStatus;
	}

	public String getResult() {
		return result;
	}

	public String getTip() {
		return tip;
	}

	public void setDeleteStatus(String deleteStatus) {
		this.deleteStatus = deleteStatus;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

}
