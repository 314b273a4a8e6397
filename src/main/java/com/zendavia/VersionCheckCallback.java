/*
 * Handles the version-check response started from MainActivity.onCreate. A null parse or a result
 * other than "0" ends it early. On success it stores the version URL in AppSettings.userName and
 * compares the server's version with the installed version code.
 */
package com.zendavia;

import com.zendavia.global.AppSettings;
import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.Version;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.JsonUtils;

class VersionCheckCallback implements ResponseCallback {
    final MainActivity activity;

    VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String result, boolean fromCache) {
        Version version = JsonUtils.fromJson2(result, Version.class);
        AppLog.logVerbose("response===" + result);

        if (version == null || !version.getResult().equals("0")) {
            return;
        }
        String versionO = version.getVersion();

        AppLog.logVerbose("systemV" + versionO + " 成功  " + CommonUtils.getVersionName(activity));
        AppSettings.userName = version.getVersionUrl();

        // 版本检测，看是否有新版下载、安装、APK文件
        int replace = CommonUtils.getVersionCode(activity);
        AppLog.logVerbose("replace===========" + replace);
        // The update dialog, with its force-update flag, appears only for a larger server value.
        // For example, "12" against installed code 11 shows it, while equal codes do not; a
        // non-numeric value throws NumberFormatException here.
        if (Integer.parseInt(versionO) > replace) {
            CommonUtils.showUpdateDialog(activity, null, version.getForceUpdate());

        }
    }
}
