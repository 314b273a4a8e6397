/*
 * Handles the repayment-plan save response. A parsed result of 0 only writes a log line. In every
 * case the calendar is then rebuilt: a new month grid for flipOffset replaces the flipper's
 * contents, the month label is updated, loading stops and the root layout is shown.
 */
package com.zendavia.ui.activity;

import android.view.View;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.RepaymentPlan;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

/**
 * 保存还款计划回调接口
 * 
 */
class RepaymentPlanSaveCallback implements ResponseCallback {

	final CunliRepaymentPlanAcitvity activity;

	RepaymentPlanSaveCallback(final CunliRepaymentPlanAcitvity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callback(String responseString, boolean result){
		RepaymentPlan repaymentPlan = JsonUtils.fromJson2(responseString, RepaymentPlan.class);
		
		if(repaymentPlan != null && repaymentPlan.getResult() == 0){
			AppLog.logVerbose("RepaymentPlan保存成功");
		}
		// All old grids are removed before the new one is added at index 0, so the flipper holds
		// only the grid for the current offset.
		activity.flipper.removeAllViews();
		activity.gridView = activity.createMonthGrid(activity.flipOffset);
		activity.flipper.addView(activity.gridView, 0);
		activity.updateMonthLabel(activity.monthLabel);
		activity.stoploading();
		activity.rootLayout.setVisibility(View.VISIBLE);
	}
}
