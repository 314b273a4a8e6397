/*
 * Holds four String fields, result, tip, uid and url, each set and read back unchanged. Here
 * result is text, unlike the int result in TtyItem, so checks against it must compare strings.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class UploadPic implements Serializable{
	private String result;
	private String tip;
	private String uid;
	private String url;

	public  String  getResult(){
		return result;
	}
	public  String  getTip(){
		return tip;
	}
	public  String  getUid(){
		return uid;
	}
	public  String getUrl(){
		return  url;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setUrl(String url) {
		this.url = url;
	}
 

	
	
}
