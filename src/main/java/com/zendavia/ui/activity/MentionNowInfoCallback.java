/*
 * Fills CunliMentionNowAcitvity from the withdrawal-info reply. On result "0", if isIfshiming is
 * true it opens CunliKQWebActivity. Otherwise it copies the ID card, real name,
 * open-dynamic-password notice, bank cards and balance into the activity's fields and shows the
 * formatted amounts; stoploading always runs last.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.MentionNow;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.JsonUtils;

class MentionNowInfoCallback implements ResponseCallback{
	
	private final CunliMentionNowAcitvity activity;
	
	MentionNowInfoCallback(CunliMentionNowAcitvity acitvity){
		this.activity = acitvity;
	}
	
	
	/**
	 * Holds the available amount, first raw and then formatted, and is used only within callback.
	 */
	private String myNum;
	
	@Override
	public void callback(String json, boolean isSuccess) {
		MentionNow mentionNow = JsonUtils.fromJson2(json,MentionNow.class);
		
		if(mentionNow != null && mentionNow.getResult().equals("0")){
			if(mentionNow.isIfshiming()){
				Intent intent = new Intent(this.activity,CunliKQWebActivity.class);
				this.activity.startActivity(intent);
			}else{
				this.activity.idCard = mentionNow.getIdcard();
				this.activity.realName = mentionNow.getRealName();
				this.activity.noticeText = mentionNow.getOpenDynamicPwd();
				this.activity.bankCards = mentionNow.getAccountBankList();
				this.activity.availableBalance = mentionNow.getAmount();
				myNum = mentionNow.getAvailableAmount();


				String formatMoney = CommonUtils.formatMoney(this.activity.availableBalance);
				//提现可用金额字串
				myNum = CommonUtils.formatMoney(myNum);
				// The formatted total amount goes into bankAccountText and the formatted available
				// amount into bankNameText.
				this.activity.bankAccountText.setText(formatMoney);
				this.activity.bankNameText.setText(myNum);
				
				// bankCards must be non-null here, because its size is read for the log.
				AppLog.logError("z集合的大小 = "+this.activity.bankCards.size());
				
				// 两种情况下都显示金额区域
				if(this.activity.noticeText.equals("open")){
				
				this.activity.amountContainer.setVisibility(View.VISIBLE);
				
				}else{
					this.activity.amountContainer.setVisibility(View.VISIBLE);
				}

			}

		}
	this.activity.stoploading();

	}

}
