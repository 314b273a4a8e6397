/*
 * Receives the push alias result from JPush and logs the outcome. Code 0 is logged as success and
 * any other code as failure.
 */
package com.zendavia.ui.activity;

import cn.jpush.android.api.TagAliasCallback;

import com.zendavia.utils.AppLog;

import java.util.Set;

class LogoutAliasCallback implements TagAliasCallback {

	public void gotResult(int i, String s, Set<String> set) {
		if (i == 0) {
			AppLog.logVerbose("设置成功");
		} else {
			AppLog.logVerbose("设置失败");
		}
	}

	final LogoutClickListener listener;

	LogoutAliasCallback(LogoutClickListener logoutClickListener) {
		super();
		listener = logoutClickListener;
	}
}
