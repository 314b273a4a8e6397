package com.zendavia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import cn.jpush.android.api.JPushInterface;

import com.easemob.DemoHXSDKHelper;
import com.zendavia.MainActivity;
import com.zendavia.R;
import com.zendavia.global.AppSettings;

/**
 * 应用工具
 */
public class AppUtils {

	private static AppUtils instance;

	private AppUtils() {
	}

	public static synchronized AppUtils getInstance() {
		if (instance == null) {
			instance = new AppUtils();
		}
		return instance;
	}

	/**
	 * File path of a picked image: a file:// uri gives its own path, a content:// uri the file the
	 * media store has on record for it (null if it has none).
	 */
	public String getPathFromUri(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
			cursor.close();
		}
		return path;
	}

	/**
	 * 退出登录: the same steps as the settings screen's logout, without its dialog. MainActivity
	 * opens on index "0", the login flags, token, chat session and push alias are cleared, and the
	 * calling screen closes.
	 */
	public void logout(Activity activity) {
		Intent intent = new Intent(activity, MainActivity.class);
		intent.putExtra("IndexId", "0");
		activity.startActivity(intent);
		AppSettings.isLoggedIn = false;
		SettingsStore store = SettingsStore.getInstance(activity);
		store.setBoolean("LOGIN", false);
		store.setBoolean("forgetpassword", true);
		store.setString("curFragment", activity.getString(R.string.page_login));
		store.setBoolean(AppSettings.loginFlagKey, false);
		AppSettings.userToken = null;
		DemoHXSDKHelper.getInstance().logout(true, null);
		store.setBoolean("BINDEMAIL", true);
		JPushInterface.setAlias(activity, "CANCEL", null);
		activity.finish();
	}
}
