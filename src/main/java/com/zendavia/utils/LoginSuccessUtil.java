/*
 * Answers whether the user is logged in from the shared AppSettings flag; the context argument is
 * not read.
 */
package com.zendavia.utils;

import android.content.Context;

import com.zendavia.global.AppSettings;

/**
 * 登录状态
 */
public class LoginSuccessUtil {

	public static boolean isLogin(Context context) {
		return AppSettings.isLoggedIn;
	}
}
