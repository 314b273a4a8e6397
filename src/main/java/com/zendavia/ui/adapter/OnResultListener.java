/*
 * Callback that takes three strings, with parameters ordered other3, other2, other1.
 */
package com.zendavia.ui.adapter;

public interface OnResultListener {
	
	public void onResult(String other3, String other2, String other1);

}
