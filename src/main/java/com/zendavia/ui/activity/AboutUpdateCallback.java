/*
 * Handles the version-check response on the about screen. It parses the response into Version and
 * compares the server's version code with the installed one. A higher server code opens the update
 * dialog, and an equal or lower one shows a no-update toast. A result other than "0" shows the
 * server's tip, and a null parse does nothing.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.ui.dao.Version;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.JsonUtils;

class AboutUpdateCallback implements com.zendavia.net.ResponseCallback {

	final CunliAboutCunliNetActivity activity;

	AboutUpdateCallback(CunliAboutCunliNetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String response, boolean b) {
		Version tt = JsonUtils.fromJson2(response, Version.class);
		if (tt != null) {
			if (tt.getResult().equals("0")) {
				String systemV = tt.getVersion();
				AppLog.logVerbose("systemV" + systemV + " 成功  " + CommonUtils.getVersionName(CunliAboutCunliNetActivity.instance));
				// The download URL from the response is kept in AppSettings.userName, which other
				// code can read after this callback returns.
				AppSettings.userName = tt.getVersionUrl();
				int oldVersionCode = CommonUtils.getVersionCode(CunliAboutCunliNetActivity.instance);
				// The server version must be a plain integer string, because parseInt throws
				// NumberFormatException on anything else. Example: with installed code 5, a server
				// "6" opens the dialog and "5" shows the toast.
				int newVersionCode = Integer.parseInt(systemV);
				if (newVersionCode > oldVersionCode) {
					CommonUtils.showUpdateDialog(CunliAboutCunliNetActivity.instance, null, tt.getForceUpdate());
				} else {
					AppLog.showShortToast(CunliAboutCunliNetActivity.instance, activity.getString(R.string.about_noupdate));
				}
			} else {
				AppLog.showShortToast(CunliAboutCunliNetActivity.instance, tt.getTip());
			}
		}
	}
}
