// Stand-in for the Easemob chat UI library helper: keeps the chat id and password; with no chat
// service there is nothing to log out of, so logout reports success at once.
package com.easemob.applib.controller;

import android.content.Context;

import com.easemob.DemoHXSDKHelper;
import com.easemob.EMCallBack;

public class HXSDKHelper {

	private static HXSDKHelper me;

	private final HXNotifier notifier = new HXNotifier();
	private String hxId;
	private String password;

	public HXSDKHelper() {
		me = this;
	}

	public static HXSDKHelper getInstance() {
		// Builds a DemoHXSDKHelper on first call, so this never returns null; Easemob's
		// getInstance returns null until the app builds one.
		if (me == null) {
			new DemoHXSDKHelper();
		}
		return me;
	}

	public boolean onInit(Context context) {
		return true;
	}

	public HXNotifier getNotifier() {
		return notifier;
	}

	public void setHXId(String hxId) {
		this.hxId = hxId;
	}

	public String getHXId() {
		return hxId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void logout(boolean unbindDeviceToken, EMCallBack callback) {
		hxId = null;
		password = null;
		if (callback != null) {
			callback.onSuccess();
		}
	}
}
