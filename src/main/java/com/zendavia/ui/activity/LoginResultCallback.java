/*
 * Handles the login reply for CunliLoginAcitvity. On result "0" it passes the User to
 * saveLoginUser, first storing "refund" as "1" in SettingsStore when checked equals 1; any other
 * result toasts the tip.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;
import com.zendavia.utils.SettingsStore;

/**
 * 登录结果回调
 * @ClassName LoginResultCallback
 * 
 */
class LoginResultCallback implements ResponseCallback{
	
	private final CunliLoginAcitvity activity;
	
	LoginResultCallback(CunliLoginAcitvity acitvity){
		this.activity = acitvity;
	}
	
	@Override
	public void callback(String json, boolean isSuccess) {
		
		AppLog.logVerbose("response====" + json);
		User user = JsonUtils.fromJson2(json, User.class);
		if(user != null){
			
			if(user.getResult().equals("0")){
				
				if(user.getChecked()==1){
					SettingsStore store = SettingsStore.getInstance(CunliLoginAcitvity.loginActivity);
					store.setString("refund", "1");
					AppLog.logVerbose("保存为1");
				}
				
				this.activity.saveLoginUser(user);

			}else{
				AppLog.showShortToast(CunliLoginAcitvity.loginActivity, user.getTip());
			}

		}
		// stoploading runs on every path, including a reply that fails to parse.
		this.activity.stoploading();

	}

}
