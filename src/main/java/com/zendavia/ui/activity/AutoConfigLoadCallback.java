/*
 * Turns the automatic-bid settings response into screen state. The JSON is parsed into an
 * AutoConfigPage, and its term and rate option lists and saved settings are copied onto
 * CunliSetAutomaticBidActivity. The form fields are then filled, with defaults taken from the
 * option lists, and the hidden controls are shown. If parsing yields null, nothing is filled and
 * the controls keep their visibility, but stoploading still runs.
 */
package com.zendavia.ui.activity;

import android.view.View;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.AutoConfigPage;
import com.zendavia.utils.JsonUtils;
import com.zendavia.utils.StringUtils;

/**
 * 自动投标设置--加载回调
 * 
 */
class AutoConfigLoadCallback implements ResponseCallback{

	final CunliSetAutomaticBidActivity activity;
	
	AutoConfigLoadCallback(CunliSetAutomaticBidActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callback(String responseString, boolean result) {

		AutoConfigPage page = JsonUtils.fromJson2(responseString, AutoConfigPage.class);
		
		if(page!=null){
			activity.monthList = page.getDueTimeArr();
			activity.rateList = page.getRateArr();
			// monthOptions and rateOptions are static lists on the activity class; addAll appends
			// to whatever they already hold.
			if(activity.monthList!=null && activity.monthList.size()>0)
				CunliSetAutomaticBidActivity.monthOptions.addAll(activity.monthList);
			if(activity.rateList!=null && activity.rateList.size()>0)
				CunliSetAutomaticBidActivity.rateOptions.addAll(activity.rateList);
			
			activity.usedFlag = page.getIsUsed();
			activity.validityTime = page.getValidityTime();
			activity.totalAmount = page.getTotalAmount();
			activity.singleAmount = page.getSingleAmount();
			activity.minDueTime = page.getMinDueTime();
			activity.maxDueTime = page.getMaxDueTime();
			activity.maxRatePy = page.getMaxRatePy();
			activity.minRatePy = page.getMinRatePy();
			
			
			// A usedFlag of 0 turns auto-bid off and 1 turns it on; any other value leaves the
			// current enabled state as it is.
			if(activity.usedFlag==0){
				activity.setAutoBidEnabled(false);
			}else if(activity.usedFlag==1){
				activity.setAutoBidEnabled(true);
			}
			
			if(!StringUtils.isEmpty(activity.validityTime)){
				activity.validityDateEdit.setText(activity.validityTime);
			}
			if(!StringUtils.isEmpty(activity.totalAmount)){
				activity.totalAmountEdit.setText(activity.totalAmount);
			}
			if(!StringUtils.isEmpty(activity.singleAmount)){
				activity.singleAmountEdit.setText(activity.singleAmount);
			}
			
			// With no saved minimum term, the first entry of monthList is the default, and the
			// maximum below defaults to the last entry. For monthList ["3","6","12"] the fields
			// read "3月" and "12月".
			if(!StringUtils.isEmpty(activity.minDueTime)){
				activity.minMonthEdit.setText(activity.minDueTime+"月");
			}else{
				if(activity.monthList!=null && activity.monthList.size()>0){
					activity.minMonthEdit.setText(activity.monthList.get(0)+"月");
				}
			}
			if(!StringUtils.isEmpty(activity.maxDueTime)){
				activity.maxMonthEdit.setText(activity.maxDueTime+"月");
			}else{
				if(activity.monthList!=null && activity.monthList.size()>0){
					activity.maxMonthEdit.setText(activity.monthList.get(activity.monthList.size()-1)+"月");
				}
			}
			// monthList and rateList are treated as parallel lists. If either saved term is empty,
			// the rate fields show the first and last rates. Otherwise each term's index in
			// monthList picks its rate: with monthList ["3","6","12"], rateList ["8","9","10"] and
			// minDueTime "6", indexOf gives 1 and the field reads "9%". A term not found in the
			// list gives -1, and that field is left unchanged.
			if(activity.monthList!=null && activity.rateList!=null && activity.monthList.size()>0 && activity.rateList.size()>0){
				if(StringUtils.isEmpty(activity.maxDueTime) || StringUtils.isEmpty(activity.minDueTime)){
					activity.minRateEdit.setText(activity.rateList.get(0)+"%");
					activity.maxRateEdit.setText(activity.rateList.get(activity.rateList.size()-1)+"%");
				}
				else{
					int minIndex = activity.monthList.indexOf(activity.minDueTime);
					int maxIndex = activity.monthList.indexOf(activity.maxDueTime);
					if(minIndex>=0 && minIndex<activity.rateList.size())
						activity.minRateEdit.setText(activity.rateList.get(minIndex)+"%");
					if(maxIndex>=0 && maxIndex<activity.rateList.size())
						activity.maxRateEdit.setText(activity.rateList.get(maxIndex)+"%");
				}
			}
			
			// The switch, popup anchor and submit button become visible only after a response
			// parses successfully.
			activity.autoSwitch.setVisibility(View.VISIBLE);
			activity.popupAnchor.setVisibility(View.VISIBLE);
			activity.submitButton.setVisibility(View.VISIBLE);
			
			
		}
		
		// Runs whether or not the response parsed, so the loading indicator always ends.
		activity.stoploading();
	}
	
}
