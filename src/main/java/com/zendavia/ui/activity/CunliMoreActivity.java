/*
 * Runs the "More" screen: a list of rows whose clicks, handled in onClick, open other screens;
 * some rows send a logged-out user to the login screen instead. onResume reloads the stored user's
 * real name and recommend URL, which shareApp puts into a ShareSDK OnekeyShare dialog. The logout
 * row is visible only when logged in and the stored UserType is 9. Tapping it logs out of the chat
 * helper and then logs in to the chat server again, showing a progress dialog that HxLoginCallback
 * receives. initContactList builds three fixed placeholder contacts and stores them both in the
 * helper's memory and in the database through UserDao.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.ShareSDK;

import com.easemob.DemoHXSDKHelper;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.HXChatUser;
import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.fx.onekeyshare.OnekeyShare;
import com.zendavia.global.AppSettings;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CalendarUtils;
import com.zendavia.utils.SettingsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 设置、更多界面
 */
public class CunliMoreActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Set in onCreate before initViews runs, because initViews and the later click and share code
	 * use it as their Context.
	 */
	static Activity currentActivity;
	private RelativeLayout settingLayout;
	private RelativeLayout logoutLayout;
	private String realName;
	private String recommendUrl;
	private User currentUser;
	private View logoutTopLine;
	private View logoutBottomLine;

	/**
	 * Reused by every onClick branch; it holds only the most recently built intent.
	 */
	private Intent intent;

	private boolean shareClicked = false;

	private void initViews() {
		LinearLayout online = (LinearLayout) findViewById(R.id.online);
		LinearLayout redPackage = (LinearLayout) findViewById(R.id.red_package);
		LinearLayout share = (LinearLayout) findViewById(R.id.share);
		LinearLayout activities = (LinearLayout) findViewById(R.id.activities);
		LinearLayout ll_phone = (LinearLayout) findViewById(R.id.ll_phone);
		LinearLayout assets = (LinearLayout) findViewById(R.id.assets);
		logoutLayout = (RelativeLayout) findViewById(R.id.logout_layout);
		logoutTopLine = findViewById(R.id.logout_top_line);
		logoutBottomLine = findViewById(R.id.logout_bottom_line);

		ll_phone.setOnClickListener(this);
		activities.setOnClickListener(this);
		share.setOnClickListener(this);
		redPackage.setOnClickListener(this);
		online.setOnClickListener(this);
		assets.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);

		// 用于控制登出布局的显示隐藏
		SettingsStore store = SettingsStore.getInstance(currentActivity);
		int userTyep = store.getInt("UserType");
		// The logout row and both divider lines show only when both conditions hold; otherwise the
		// row is INVISIBLE and the lines are GONE.
		if (AppSettings.isLoggedIn && userTyep == 9) {
			logoutLayout.setVisibility(View.VISIBLE);
			logoutBottomLine.setVisibility(View.VISIBLE);
			logoutTopLine.setVisibility(View.VISIBLE);
		} else {
			logoutLayout.setVisibility(View.INVISIBLE);
			logoutBottomLine.setVisibility(View.GONE);
			logoutTopLine.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		setTitle("更多");
		setContentLayout(R.layout.activity_cunli_more);
		setContentBackGround("#ffffff");
		// settingLayout is bound after initViews, so both must have run before onClick can receive
		// their clicks.
		initViews();

		settingLayout = (RelativeLayout) findViewById(R.id.setting_layout);
		settingLayout.setOnClickListener(this);
	}

	/**
	 * Set to true in loginHuanxin before the progress dialog appears, and passed indirectly to
	 * CancelFlagListener through this activity.
	 */
	boolean isLoggingIn;

	protected void onResume() {
		super.onResume();
		/**
		 * 写入分享信息
		 */
		currentUser = DbManager.open(currentActivity).getCurrentUser();
		// With no stored user, realName and recommendUrl keep their previous values, which are
		// null on the first resume.
		if (null != currentUser) {
			realName = currentUser.getRealName();
			recommendUrl = currentUser.getRecommendUrl();
		}
	}

	// 登录环信，退出登录后执行
	private void loginHuanxin() {
		final String currentUsername = AppSettings.currentAccount;
		AppLog.logVerbose("Constant.SSID==" + AppSettings.currentAccount);
		// The chat password comes from string resources, and the user name is the current account.
		final String currentPassword = this.getResources().getString(R.string.huanxin_password);
		isLoggingIn = true;
		final ProgressDialog pd = new ProgressDialog(currentActivity);
		// The dialog cannot be dismissed by tapping outside it, but back-button cancel still
		// reaches CancelFlagListener.
		pd.setCanceledOnTouchOutside(false);
		pd.setOnCancelListener(new CancelFlagListener(this));

		pd.setMessage(getString(R.string.connected_to_server));
		pd.show();

		// 调用sdk登陆方法登陆聊天服务器
		EMChatManager.getInstance().login(currentUsername, currentPassword,
				new HxLoginCallback(this, currentUsername, currentPassword, pd));
	}

	/**
	 * The three fixed user names act as keys in both the in-memory map and the saved list, so
	 * calling this again replaces the same three entries instead of adding duplicates.
	 */
	final void initContactList() {
		Map<String, HXChatUser> userMap = new HashMap<String, HXChatUser>();
		// 添加user"申请与通知"
		HXChatUser newFriends = new HXChatUser();
		newFriends.setUsername("item_new_friends");
		String strChat = getResources().getString(R.string.Application_and_notify);
		newFriends.setNick(strChat);

		userMap.put("item_new_friends", newFriends);
		// 添加"群聊"
		HXChatUser groupUser = new HXChatUser();
		String strGroup = getResources().getString(R.string.group_chat);
		groupUser.setUsername("item_groups");
		groupUser.setNick(strGroup);
		groupUser.setHeader("");
		userMap.put("item_groups", groupUser);

		// 添加"Robot"
		HXChatUser robotUser = new HXChatUser();
		String strRobot = getResources().getString(R.string.robot_chat);
		robotUser.setUsername("item_robots");
		robotUser.setNick(strRobot);
		robotUser.setHeader("");
		userMap.put("item_robots", robotUser);

		// 存入内存
		((DemoHXSDKHelper) HXSDKHelper.getInstance()).setContactList(userMap);
		// 存入db
		UserDao dao = new UserDao(currentActivity);
		List<HXChatUser> users = new ArrayList<HXChatUser>(userMap.values());
		dao.saveContactList(users);
	}

	public void shareApp() {
		// The SDK is initialised on every share, before OnekeyShare is built.
		ShareSDK.initSDK(currentActivity); // init ShareSDK

		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题
		oks.setTitle(getString(R.string.app_name));
		// titleUrl是标题的网络链接
		oks.setTitleUrl(recommendUrl);
		// text是分享文本
		oks.setText(realName + "邀请您加入诚汇网，实名认证立享10元红包，更有诸多精彩活动享不停，赶紧加入吧" + recommendUrl);
		oks.setImageUrl("http://www.invest-platform.example/invest/style/images/logo300.png");
		// 分享链接
		oks.setUrl(recommendUrl);
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(recommendUrl);
		// 启动分享GUI
		oks.show(currentActivity);
		AppLog.logVerbose("执行了");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_layout:// 安全设置
			intent = new Intent(this, CunliSettingActivity.class);
			startActivity(intent);
			break;
		case R.id.online:// 在线客服
			intent = new Intent(currentActivity, CunliOnlineTalkActivity.class);
			startActivity(intent);
			break;
		case R.id.share:// 分享
			if (!AppSettings.isLoggedIn) {
				intent = new Intent(currentActivity, CunliLoginAcitvity.class);
				startActivity(intent);
			} else {
				// The share is skipped when CalendarUtils.isRapidRepeat() returns true.
				if (!CalendarUtils.isRapidRepeat()) {
					shareApp();
				}
			}
			break;
		case R.id.red_package:// 我的红包
			if (!AppSettings.isLoggedIn) {
				intent = new Intent(currentActivity, CunliLoginAcitvity.class);
				startActivity(intent);
			} else {
				intent = new Intent(this, CunliRedPackageActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.activities:// 活动专场
			intent = new Intent(this, CunliActivityActivity.class);
			startActivity(intent);
			break;
		case R.id.logout_layout:// 退出登录
			// Logging out of the helper comes first, then loginHuanxin logs in to the chat server
			// again with the current account.
			DemoHXSDKHelper.getInstance().logout(true, null);
			loginHuanxin();
			break;

		case R.id.assets:// 投资账户
			// Logged-out users get CunliTtyListDetailsActivity here instead of the login screen.
			if (!AppSettings.isLoggedIn) {
				intent = new Intent(currentActivity, CunliTtyListDetailsActivity.class);
				startActivity(intent);
			} else {
				intent = new Intent(currentActivity, CunliDayDayAssets.class);
				startActivity(intent);
			}
			break;
		case R.id.ll_phone:// 拨打电话
			intent = new Intent();
			intent.setAction(Intent.ACTION_DIAL);
			// ACTION_DIAL only opens the dialer with the number filled in; it does not place the
			// call.
			intent.setData(Uri.parse("tel:" + "400 000 0000"));
			startActivity(intent);
			break;
		}
	}
}
