/*
 * Parses the same version response as the update check, but only writes a status line into the
 * activity's versionTextView and never prompts. Nothing changes when parsing fails or the result
 * is not "0".
 */
package com.zendavia.ui.activity;

import com.zendavia.global.AppSettings;
import com.zendavia.ui.dao.Version;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.JsonUtils;

class AboutVersionCallback implements com.zendavia.net.ResponseCallback {

	final CunliAboutCunliNetActivity activity;

	AboutVersionCallback(CunliAboutCunliNetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String response, boolean b) {
		Version tt = JsonUtils.fromJson2(response, Version.class);
		AppLog.logVerbose("response===" + response);
		if (tt != null) {
			if (tt.getResult().equals("0")) {
				String systemV = tt.getVersion();
				AppLog.logVerbose("systemV" + systemV + " 成功  " + CommonUtils.getVersionName(CunliAboutCunliNetActivity.instance));
				AppSettings.userName = tt.getVersionUrl();
				int oldVersionCode = CommonUtils.getVersionCode(CunliAboutCunliNetActivity.instance);
				int newVersionCode = Integer.parseInt(systemV);
				// The comparison is strictly greater, so equal codes count as current: server 5
				// against installed 5 shows the up-to-date text.
				if (newVersionCode > oldVersionCode) {
					activity.versionTextView.setText("已有新版本，请下载");
				} else {
					activity.versionTextView.setText("已是最新版本");
				}
			}
		}
	}
}
