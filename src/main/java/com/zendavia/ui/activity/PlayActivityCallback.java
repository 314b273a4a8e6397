package com.zendavia.ui.activity;

import android.view.View;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.BuyPage;
import com.zendavia.ui.dao.ResetPassword;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.JsonUtils;
import com.zendavia.utils.StringUtils;

import java.math.BigDecimal;

/**
 * @File:PlayActivityCallback.java 
 * @Package com.zendavia.ui.activity
 */
class PlayActivityCallback implements ResponseCallback {
	final CunliPlayActivity activity;


	PlayActivityCallback(CunliPlayActivity activity, String action) {
		this.activity = activity;
		this.action = action;
	}

	private final String action;
	
	@Override
	public void callback(String response, boolean success) {
		if (action.equals("toBuyPage.action")) {
			activity.buyPage = JsonUtils.fromJson2(response, BuyPage.class);
			if (activity.buyPage != null) {
				AppLog.logVerbose("请求返回购买");
				
				double balance = Double.parseDouble(activity.buyPage.getMyBalance()) + Double.parseDouble(activity.buyPage.getMyBalance())*0.02;
				activity.maxAmountRaw = balance+Double.parseDouble(activity.remarkText) + "";
				
				activity.bindEmailValue = activity.buyPage.getVouchers();
				activity.expectedProfit = Double.parseDouble(activity.bindEmailValue);
				activity.titleText.setText(""
						+ String.format("%.02f", activity.expectedProfit));
				//标的金额
				activity.minInvestText=activity.buyPage.getBalance();
				//最小投资金额
				activity.minInvestAmount=activity.buyPage.getMinAmountConf();
				//最大投资金额
				activity.maxInvestAmount=activity.buyPage.getMaxAmountConf();
				
				activity.lastSmsCode=activity.buyPage.getRedPacketAmount();
				activity.inviteFlag=activity.buyPage.getIsAllowRecommendS();
				activity.inviteDefault=activity.buyPage.getIsUsePacket();
				activity.inviteCount=activity.buyPage.getIsVouchers();
				activity.emailAddress=activity.buyPage.getRedPacketRate();
				activity.inviteMobile=activity.buyPage.getRedPacketmaxValue();
				activity.agreementUrl=activity.buyPage.getMyBalance();
				
				if (activity.inviteDefault==0) {
					activity.investLayout.setVisibility(View.VISIBLE);
				}else{
					activity.investLayout.setVisibility(View.GONE);
				}
				if (activity.inviteCount==1) {
					activity.inviteLayout.setVisibility(View.VISIBLE);
				}else{
				activity.inviteLayout.setVisibility(View.GONE);
				}
				activity.monthlyInterest=Double.parseDouble(activity.bindEmailValue);
				activity.balanceAmount =new BigDecimal(activity.monthlyInterest);
				activity.emailAddress =activity.buyPage.getRedPacketRate();
				activity.balance = Double.parseDouble(activity.lastSmsCode);
				activity.maxAmount =new BigDecimal(activity.balance);
				activity.profitRate = Double.parseDouble(activity.inviteMobile);
				activity.minAmountValue=new BigDecimal(activity.profitRate);
				switch (activity.compareAmount(activity.maxAmount, activity.minAmountValue)) {
				case 1: {
					activity.maxAmountText.setText(""
							+ (String.format("%.02f", activity.balance)));
					break;
				}
				case -1: {
				    activity.maxAmountText.setText(""
							+ (String.format("%.02f", activity.balance)));
					break;
				}
				case 0: {
					activity.maxAmountText.setText(""
							+ (String.format("%.02f", activity.balance)));
					break;
				}
				}
				
				
				
				switch (activity.inviteFlag) {
				case 1:
					activity.agreementLayout.setVisibility(View.VISIBLE);
					activity.agreementCheckBox.setChecked(false);
					break;
				case 0:
					activity.agreementLayout.setVisibility(View.GONE);
					activity.agreementCheckBox.setChecked(false);
					break;
				default:
					break;
				}
				if (StringUtils.isNotEmpty(activity.minInvestAmount) && StringUtils.isNotEmpty(activity.maxInvestAmount)) { 
					double minInvestAmountValueDouble=Double.parseDouble(activity.minInvestText);
					if (minInvestAmountValueDouble==0) {
						CommonUtils.showMessageDialog(activity, "标的已售罄");
						AppLog.logVerbose(minInvestAmountValueDouble+"");
					}
					activity.amountLayout.setVisibility(View.VISIBLE);
				}else{
					AppLog.showShortToast(activity, "数据异常"); 
				}
			}
			
		} else if (action.equals("sendBuySms.action")) {
			ResetPassword result = JsonUtils.fromJson2(response, ResetPassword.class);
			if (result != null) {
				AppLog.logVerbose("请求返回短信");
				activity.minAmountRaw=result.getVerifyCode();
			}
		}
		
		activity.stoploading();
	}
}
