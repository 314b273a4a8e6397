/*
 * Holds a red-packet list in packetH together with an int result code and a tip string.
 * MyRedPackageItem is Serializable too, so the entries can be serialized along with the holder
 * when the list implementation itself is serializable.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;
import java.util.List;

/** 
* @role：TODO 我的红包明细
* 
*/
public class MyRedPackage implements Serializable{
	private int result;
	private String tip;
	private List<MyRedPackageItem> packetH ;
	public List<MyRedPackageItem> getPacketH() {
		return packetH;
	}
	public int getResult() {
		return result;
	}
	public String getTip() {
		return tip;
	}
	public void setPacketH(List<MyRedPackageItem> packetH) {
		this.packetH = packetH;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	
}
