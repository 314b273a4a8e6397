/*
 * Opens the investment screen for the project shown on ListDetailsActivity when AppSettings says
 * the user is logged in. Otherwise it shows a toast asking them to log in.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zendavia.global.AppSettings;
import com.zendavia.utils.AppLog;

class InvestClickListener implements View.OnClickListener {

    final ListDetailsActivity activity;

    InvestClickListener(ListDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppSettings.isLoggedIn) {
            // The project number, rate and due time from the details screen are passed as extras
            // named projectNo, rate and dueTime.
            Intent intent = new Intent(activity, CunliPlayActivity.class);
            intent.putExtra("projectNo", activity.projectNo);
            intent.putExtra("rate", activity.rate);
            intent.putExtra("dueTime", activity.dueTime);
            activity.startActivity(intent);
        } else {
            AppLog.showShortToast(activity, "请登录");
        }
    }
}
