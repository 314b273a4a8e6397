/*
 * Serializable bean holding deleteStatus, result and tip, all strings, so the status and result
 * codes arrive and are compared as text.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class DeleteAllInfo implements Serializable {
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
