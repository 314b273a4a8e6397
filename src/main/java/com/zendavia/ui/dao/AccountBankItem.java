/*
 * Holds one bank-account record as plain string properties, each read and written through a
 * matching getter and setter with no checks. Whatever a caller or a serializer sets is kept
 * verbatim, including null.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

/**
 * Implements Serializable so instances can be written out and restored whole. Every field is a
 * String, and since there is no constructor each starts as null until set.
 */
public class AccountBankItem implements Serializable {
	private String bankAccount;
	/**
	 * Kept apart from bankAccount, and no setter derives one from the other, so a caller that
	 * changes the account must set both to keep them in agreement.
	 */
	private String bankAccountLast;
	private String bankAccountName;
	private String bankCode;
	private String bankLocality;
	private String bankName;
	private String createdBy;
	private String id;
	private String receiveBank;
	private String updatedBy;
	private String userId;
	/**
	 * Stored as a String and passed through untouched; nothing here compares or increments it.
	 */
	private String versionOptimizedLock;

	public String getBankAccount() {
		return bankAccount;
	}

	public String getBankAccountLast() {
		return bankAccountLast;
	}

	public String getBankAccountName() {
		return bankAccountName;
	}

	public String getBankCode() {
		return bankCode;
	}

	public String getBankLocality() {
		return bankLocality;
	}

	public String getBankName() {
		return bankName;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public String getId() {
		return id;
	}

	public String getReceiveBank() {
		return receiveBank;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public String getUserId() {
		return userId;
	}

	public String getVersionOptimizedLock() {
		return versionOptimizedLock;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public void setBankAccountLast(String bankAccountLast) {
		this.bankAccountLast = bankAccountLast;
	}

	public void setBankAccountName(String bankAccountName) {
		this.bankAccountName = bankAccountName;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public void setBankLocality(String bankLocality) {
		this.bankLocality = bankLocality;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setReceiveBank(String receiveBank) {
		this.receiveBank = receiveBank;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVersionOptimizedLock(String versionOptimizedLock) {
		this.versionOptimizedLock = versionOptimizedLock;
	}

}
