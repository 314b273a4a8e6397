// Stand-in for the JPush SDK notification style: holds the icon, flags and defaults the app sets.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

	public int statusBarDrawable;
	public int notificationFlags;
	public int notificationDefaults;

	public BasicPushNotificationBuilder(Context context) {
	}
}
