// Stand-in for the ShareSDK framework: there is no share service here, so initSDK has nothing to set up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}
}
