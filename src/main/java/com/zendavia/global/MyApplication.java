/*
 * Application subclass that, when the process starts, stores itself as a static singleton, loads
 * the saved login state into AppSettings, configures JPush notifications and the Universal Image
 * Loader, and then initialises the DemoHXSDKHelper. The HX id, password and logout methods only
 * forward to one static helper that is created when the class loads, so every caller acts on the
 * same helper state. getInstance returns null until onCreate has run.
 */
package com.zendavia.global;

import android.app.Application;
import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.easemob.DemoHXSDKHelper;
import com.easemob.EMCallBack;
import com.zendavia.R;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.SettingsStore;

public class MyApplication extends Application {
	
	public static Context appContext;
	private static MyApplication instance;
	public final String usernameKey = "username";
	public User currentUser = null;
	public boolean loggedIn = false;
	public boolean demoMode = false;
	public boolean pushEnabled = true;
	
	public static String hxUsername = "";
	public static DemoHXSDKHelper hxSdkHelper = new DemoHXSDKHelper();
	
	/**
	 * 获取当前实例
	 */
	public static MyApplication getInstance() {
		return instance;
	}
	
	public void setHxId(String id) {
		hxSdkHelper.setHXId(id);
	}
	
	public String getHxId() {
		return hxSdkHelper.getHXId();
	}
	
	public void setPassword(String pwd) {
		hxSdkHelper.setPassword(pwd);
	}
	
	public void logout(boolean unbind, final EMCallBack callBack) {
		hxSdkHelper.logout(unbind, callBack);
	}
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;
		instance = this;
		// deviceId is filled with whatever CommonUtils.getVersionName returns for the application
		// context.
		AppSettings.deviceId = CommonUtils.getVersionName(getApplicationContext());
		// The login flag is read from SettingsStore under the key held in
		// AppSettings.loginFlagKey, so that key must match the one used when the flag is written.
		AppSettings.isLoggedIn = SettingsStore.getInstance(getApplicationContext()).getBoolean(AppSettings.loginFlagKey);
		AppSettings.currentAccount = SettingsStore.getInstance(getApplicationContext()).getString("");
		// 设置有关极光推送
		JPushInterface.setDebugMode(false); 	// 关闭日志
        JPushInterface.init(this);     		// 初始化 JPush
        
        // 设置极光推送的notification样式
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(getApplicationContext());
        builder.statusBarDrawable = R.drawable.logo;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  // 设置为铃声、震动、呼吸灯闪烁都要
        JPushInterface.setDefaultPushNotificationBuilder(builder);
        
		// The loader keeps only one size of each image in memory, names disk cache files by an MD5
		// hash, and serves the most recently queued tasks first (LIFO).
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator()).tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
		// The helper receives appContext, so this call must stay after appContext is assigned at
		// the top of onCreate.
		hxSdkHelper.onInit(appContext);
	}

}
