/*
 * Handles the reply to a code request. On result "0" the verify code goes to activity.sentCode;
 * otherwise the server's tip is shown as a toast. A reply that cannot be parsed is ignored.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.ResetPassword;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class WithdrawCodeCallback implements ResponseCallback{
	
	private final CunliMentionNowAcitvity activity;
	
	
	WithdrawCodeCallback(CunliMentionNowAcitvity acitvity){
		this.activity = acitvity;
	}
	
	
	@Override
	public void callback(String json, boolean isSuccess) {
		
		// 响应中含有验证码，不写入日志
		AppLog.logVerbose("response received");
		ResetPassword password = JsonUtils.fromJson2(json, ResetPassword.class);
		if(password != null){
			if(password.getResult().equals("0")){
				// Each successful reply overwrites sentCode, so the latest code is the one kept.
				this.activity.sentCode = password.getVerifyCode();

			}else{
				AppLog.showShortToast(this.activity, password.getTip());
			}
		}
	}
}
