/*
 * Handles the save response for automatic bidding. When the response parses and its result is 0,
 * the enabled state is stored under "CheckState", a success toast is shown, the intro screen and
 * this screen are finished, and the "LOGIN" setting is set to false. Any other outcome shows
 * "设置失败". stoploading runs in every case.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.AutoConfigPage;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;
import com.zendavia.utils.SettingsStore;

/**
 * 自动投标设置--保存回调
 * 
 */
class AutoConfigSaveCallback implements ResponseCallback{

	final CunliSetAutomaticBidActivity activity;
	
	AutoConfigSaveCallback(CunliSetAutomaticBidActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callback(String responseString, boolean result) {
		
		AutoConfigPage page = JsonUtils.fromJson2(responseString, AutoConfigPage.class);
		if(page!=null){
			
			if(page.getResult()==0){
				// enabled is a Boolean object, so it must be non-null here for booleanValue to
				// succeed.
				activity.prefs.setBoolean("CheckState", activity.enabled.booleanValue());
				AppLog.showShortToast(activity, "设置成功");

				AutomaticBidIntroActivity.finishIfAlive();
				activity.finish();
				
				// 注销
				SettingsStore.getInstance(activity).setBoolean("LOGIN", false);
				
			}else{
				AppLog.showShortToast(activity, "设置失败");
			}
		}else{
			AppLog.showShortToast(activity, "设置失败");
		}
		
		activity.stoploading();
	}
	
}
