/*
 * Handles the server's reply to saving the automatic-bid settings. On success it stores the switch
 * state, closes the intro screen if it is still open, closes the settings screen and clears the
 * "LOGIN" flag; any other outcome shows a failure toast.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.AutoConfigPage;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;
import com.zendavia.utils.SettingsStore;

class AutoBidSaveCallback implements ResponseCallback {
		final SetAutomaticBidActivity activity;

        AutoBidSaveCallback(SetAutomaticBidActivity activity) {
            this.activity = activity;
        }

        @Override
        public void callback(String response, boolean hasError) {
            AutoConfigPage page = JsonUtils.fromJson2(response, AutoConfigPage.class);
            
            if(page != null) {
            	// A result of 0 means the save succeeded. The "CheckState" preference is written
            	// only here, so a failed save never changes the stored switch state.
            	if(page.getResult() == 0) {
            		activity.prefs.setBoolean("CheckState", activity.enabled);
            		AppLog.showShortToast(activity, "设置成功");
            		AutomaticBidIntroActivity.finishIfAlive();
            		activity.finish();
            		
            		SettingsStore.getInstance(activity).setBoolean("LOGIN", false);
            	}else {
            		AppLog.showShortToast(activity, "设置失败");
            	}
            }else {
            	AppLog.showShortToast(activity, "设置失败");
            }
        }
    }
