/*
 * Carries result and tip text, a version string, a versionUrl string and an int forceUpdate flag,
 * all stored and returned as set.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

/**
 * 版本更新返回javabean
 */
public class Version implements Serializable {
	/**
	 * Fixed stream version, so serialized copies survive compatible changes to this class.
	 */
	private static final long serialVersionUID = 1L;
	private String  result;  
	private String  tip;
	private String  version;
	/**
	 * An int rather than a boolean, so callers decide which values mean a forced update; an unset
	 * field reads 0.
	 */
	private int forceUpdate;
	private String  versionUrl;
	
	public int getForceUpdate() {
		return forceUpdate;
	}
	public String getResult() {
		return result;
	}
	public String getTip() {
		return tip;
	}
	public String getVersion() {
		return version;
	}
	public String getVersionUrl() {
		return versionUrl;
	}
	public void setForceUpdate(int forceUpdate) {
		this.forceUpdate = forceUpdate;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public void setVersionUrl(String versionUrl) {
		this.versionUrl = versionUrl;
	}
	
	
}
