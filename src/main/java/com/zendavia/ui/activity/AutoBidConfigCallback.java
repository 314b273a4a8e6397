/*
 * Applies the server's saved automatic-bid settings to SetAutomaticBidActivity. The callback
 * copies each setting into the activity's fields, sets the switch, fills every input whose value
 * is present, and finally reveals the switch, the panel and the submit button.
 */
package com.zendavia.ui.activity;

import android.view.View;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.AutoConfigPage;
import com.zendavia.utils.JsonUtils;
import com.zendavia.utils.StringUtils;

class AutoBidConfigCallback implements ResponseCallback {
		final SetAutomaticBidActivity activity;

        AutoBidConfigCallback(SetAutomaticBidActivity activity) {
            this.activity = activity;
        }

        @Override
        public void callback(String response, boolean hasError) {
            // When the response cannot be parsed into a page, nothing below runs, so none of the
            // fields, inputs or panels change.
            AutoConfigPage page = JsonUtils.fromJson2(response, AutoConfigPage.class);
            
            if(page != null) {
            	activity.tipText.setText("账户余额：" + page.getAmount());
            	activity.isUsed = page.getIsUsed();
            	activity.validityTime = page.getValidityTime();
            	activity.totalAmount = page.getTotalAmount();
            	activity.singleAmount = page.getSingleAmount();
            	activity.minDueTime = page.getMinDueTime();
            	activity.maxDueTime = page.getMaxDueTime();
            	activity.maxRate = page.getMaxRatePy();
            	activity.minRate = page.getMinRatePy();
            	
            	// Only 0 and 1 move the switch; any other value leaves it in whatever state it
            	// already had.
            	if(activity.isUsed == 0) {
            		activity.updateSwitchState(false);
            	}else if (activity.isUsed == 1) {
					activity.updateSwitchState(true);
				}
            	
            	//组装文字
            	if(!StringUtils.isEmpty(activity.validityTime)) {
            		// Empty values are skipped so that an input keeps its current text instead of
            		// being cleared.
            		activity.validityInput.setText(activity.validityTime);
            	}
            	if(!StringUtils.isEmpty(activity.totalAmount)) {
            		activity.totalAmountInput.setText(activity.totalAmount);
            	}
            	if(!StringUtils.isEmpty(activity.singleAmount)) {
            		activity.singleAmountInput.setText(activity.singleAmount);
            	}
            	if(!StringUtils.isEmpty(activity.minDueTime)) {
            		// The term inputs get a month suffix appended, so a minDueTime of "3" is shown
            		// as "3月存". The rate inputs below get a "%" suffix in the same way.
            		activity.minTermInput.setText(activity.minDueTime + "月存");
            	}
            	if(!StringUtils.isEmpty(activity.maxDueTime)) {
            		activity.maxTermInput.setText(activity.maxDueTime + "月存");
            	}
            	if(!StringUtils.isEmpty(activity.maxRate)) {
            		activity.maxRateInput.setText(activity.maxRate + "%");
            	}
            	if(!StringUtils.isEmpty(activity.minRate)) {
            		activity.minRateInput.setText(activity.minRate + "%");
            	}
            	
            	//显示主体
            	activity.autoBidSwitch.setVisibility(View.VISIBLE);
            	// These views become visible only once a response has been parsed, so the form is
            	// never revealed after a failed load.
            	activity.contentPanel.setVisibility(View.VISIBLE);
            	activity.submitButton.setVisibility(View.VISIBLE);
            }
        }
    }
