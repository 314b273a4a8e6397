/*
 * Parses the server reply to a phone-code check into a User and toasts its tip. A result of "0"
 * also starts RegisterDelayThread, which finishes the activity after one second.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

/**
 * 验证手机验证码结果回调
 * @ClassName AccessPhoneCodeCallback
 */
class AccessPhoneCodeCallback implements ResponseCallback{
	
	/**
	 * Package-visible so RegisterDelayThread can reach the activity through this callback.
	 */
	final AccessPhoneCodeActivity activity;
	
	AccessPhoneCodeCallback(AccessPhoneCodeActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public void callback(String json, boolean isSuccess) {
		AppLog.logVerbose("response====" + json);
		
		User user = JsonUtils.fromJson2(json, User.class);
		if(user != null){
			if(user.getResult().equals("0")){
				AppLog.showShortToast(this.activity, user.getTip());
				new RegisterDelayThread(this).start();
				
			}else{
				AppLog.showShortToast(this.activity, user.getTip());
			}
		}
		
	}

}
