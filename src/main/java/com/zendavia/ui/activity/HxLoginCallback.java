/*
 * Receives the result of a chat-SDK login started from CunliMoreActivity and acts only while the
 * activity's isLoggingIn flag is true, which CancelFlagListener clears. On success it stores the
 * id and password in MyApplication, loads groups, conversations and contacts, updates the
 * nickname, dismisses the dialog and opens HxChatMainActivity. Errors, and failures while loading,
 * are handed to ErrorToastRunnable and LogoutRunnable through runOnUiThread.
 */
package com.zendavia.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.activity.HxChatMainActivity;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.zendavia.global.MyApplication;

class HxLoginCallback implements EMCallBack{
	
	
	private final String username;
	private final String password;
	private final ProgressDialog progressDialog;
	/**
	 * Package-visible so ErrorToastRunnable can read string resources from the activity.
	 */
	final CunliMoreActivity activity;
	
	HxLoginCallback(CunliMoreActivity activity, String username, String password, ProgressDialog progressDialog){
		this.activity = activity;
		this.username = username;
		this.password = password;
		this.progressDialog = progressDialog;
	}
	
	
	@Override
	public void onError(int code, String message) {


		if (this.activity.isLoggingIn) {
			this.activity.runOnUiThread(new ErrorToastRunnable(this, this.progressDialog, message));

		}

	}

	/**
	 * Progress updates are ignored.
	 */
	@Override
	public void onProgress(int progress, String status) {

	}

	@Override
	public void onSuccess() {
		if (this.activity.isLoggingIn) {
			// 保存环信参数
			MyApplication.getInstance().setHxId(this.username);
			MyApplication.getInstance().setPassword(this.password);
			try {
				// 加载已登录的群组及对话
				EMGroupManager.getInstance().loadAllGroups();
				EMChatManager.getInstance().loadAllConversations();
				this.activity.initContactList();
			} catch (Exception e) {
				e.printStackTrace();
				// 取好友或者群聊失败，不能让用户进入主页面
				this.activity.runOnUiThread(new LogoutRunnable(this, this.progressDialog));

				return;
			}
			// 更新当前用户的nickname
			if (!EMChatManager.getInstance().updateCurrentUserNick(MyApplication.hxUsername.trim())) {
				// A failed nickname update is only logged, and the login still goes on to the chat
				// screen.
				Log.e("LoginActivity", "update current user nick fail");

			}
			if (!CunliMoreActivity.currentActivity.isFinishing() && this.progressDialog.isShowing()) {
				this.progressDialog.dismiss();

			}
			Intent intent = new Intent(CunliMoreActivity.currentActivity, HxChatMainActivity.class);
			this.activity.startActivity(intent);
		}

	}

}
