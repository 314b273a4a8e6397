// Stand-in for the JPush SDK entry point: there is no push service here, so nothing is started or
// registered, and setAlias never calls back.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
	}

	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
	}
}
