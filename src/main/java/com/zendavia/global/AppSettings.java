/*
 * Static fields shared across classes as session state; MyApplication fills several at startup,
 * and CalendarAdapter reads userPhone.
 */
package com.zendavia.global;

public class AppSettings {

	public static String deviceId;

	public static String loginFlagKey = "loginflag";

	public static boolean isLoggedIn = false;

	public static String currentAccount = "";
	
	public static String userPhone;

	public static String userToken;

	public static String userName;

	public static boolean networkAvailable;
}
