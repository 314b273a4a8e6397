/*
 * Handles the withdrawal submission reply. On result 0 it cancels the dialog if it is showing,
 * stores "MENTION" as "1", toasts that the request awaits review and calls exitToLogin. A password
 * tip when selectedIndex is already above 4 raises and reports the count; any other reply toasts
 * its tip.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.BuySms;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;
import com.zendavia.utils.SettingsStore;

class MentionResultCallback implements ResponseCallback{
	
	private final CunliMentionNowAcitvity activity;
	
	MentionResultCallback(CunliMentionNowAcitvity acitvity){
		this.activity = acitvity;
	}
	
	
	@Override
	public void callback(String json, boolean isSuccess) {
		BuySms buySms = JsonUtils.fromJson2(json, BuySms.class);

		AppLog.logVerbose("提现========" + json);

		if (buySms != null && buySms.getResult() == 0) {
			if (this.activity.dialog.isShowing()) {
				this.activity.dialog.cancel();
			}
			SettingsStore store = SettingsStore.getInstance(CunliMentionNowAcitvity.currentActivity);
			store.setString("MENTION", "1");
			AppLog.showShortToast(this.activity, "您已提交成功，请等待审核");
			CunliMentionNowAcitvity.exitToLogin();

		} else if (buySms != null && buySms.getTip().contains("密码")&&(this.activity.selectedIndex>4)) {
			
			// For example, with selectedIndex at 5 the toast reports 6 entries.
			this.activity.selectedIndex++;
			AppLog.showLongToast(this.activity, "您的密码已累计输入"+this.activity.selectedIndex+"次," +
					"您若忘记密码请到安禾官网去修改支付密码");
		}else if (buySms != null) {
			AppLog.showShortToast(this.activity, buySms.getTip());

		}

	}
}
