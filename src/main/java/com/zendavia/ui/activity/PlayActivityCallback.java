/*
 * Handles two server replies for the play activity, chosen by the action name given at
 * construction. For "toBuyPage.action" it parses a BuyPage and copies balance, voucher, red-packet
 * and amount-limit values into the activity's fields, which LoanTextWatcher later reads. It also
 * toggles the hint, info, referee and amount layouts from flags in that reply. For
 * "sendBuySms.action" it stores the returned verification code in smsCode. Both paths end with
 * stoploading, including when parsing returns null.
 */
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
				
				// Balance plus 2% of itself, then remarkText is added. For example, myBalance
				// "1000" gives 1020, and with remarkText "50", maxAmountRaw is "1070.0".
				double balance = Double.parseDouble(activity.buyPage.getMyBalance()) + Double.parseDouble(activity.buyPage.getMyBalance())*0.02;
				activity.maxAmountRaw = balance+Double.parseDouble(activity.remarkText) + "";
				
				activity.bindEmailValue = activity.buyPage.getVouchers();
				// Vouchers must be numeric; parseDouble throws on null or non-numeric text, and
				// the exception propagates before stoploading is reached.
				activity.expectedIncome = Double.parseDouble(activity.bindEmailValue);
				activity.amountInfoText.setText(""
						+ String.format("%.02f", activity.expectedIncome));
				//标的金额
				activity.remainingAmount=activity.buyPage.getBalance();
				//最小投资金额
				activity.minAmount=activity.buyPage.getMinAmountConf();
				//最大投资金额
				activity.maxAmount=activity.buyPage.getMaxAmountConf();
				
				activity.packetAmount=activity.buyPage.getRedPacketAmount();
				activity.haveReferee=activity.buyPage.getIsAllowRecommendS();
				activity.inviteDefault=activity.buyPage.getIsUsePacket();
				activity.inviteCount=activity.buyPage.getIsVouchers();
				activity.packetRate=activity.buyPage.getRedPacketRate();
				activity.inviteMobile=activity.buyPage.getRedPacketmaxValue();
				activity.balance=activity.buyPage.getMyBalance();
				
				// isUsePacket 0 shows the amount hint and any other value hides it; isVouchers 1
				// shows the info layout and any other value hides it.
				if (activity.inviteDefault==0) {
					activity.amountHintLayout.setVisibility(View.VISIBLE);
				}else{
					activity.amountHintLayout.setVisibility(View.GONE);
				}
				if (activity.inviteCount==1) {
					activity.amountInfoLayout.setVisibility(View.VISIBLE);
				}else{
				activity.amountInfoLayout.setVisibility(View.GONE);
				}
				activity.investTotal=Double.parseDouble(activity.bindEmailValue);
				// These BigDecimal fields, built from the doubles just parsed, are the inputs
				// LoanTextWatcher passes to the cap and compare helpers.
				activity.investAmount =new BigDecimal(activity.investTotal);
				activity.packetRate =activity.buyPage.getRedPacketRate();
				activity.packetValue = Double.parseDouble(activity.packetAmount);
				activity.usableAmount =new BigDecimal(activity.packetValue);
				activity.investLimit = Double.parseDouble(activity.inviteMobile);
				activity.annualRate=new BigDecimal(activity.investLimit);
				// Every compare result writes the same red-packet value to the label, formatted to
				// two decimals.
				switch (activity.compare(activity.usableAmount, activity.annualRate)) {
				case 1: {
					activity.amountLabelText.setText(""
							+ (String.format("%.02f", activity.packetValue)));
					break;
				}
				case -1: {
				    activity.amountLabelText.setText(""
							+ (String.format("%.02f", activity.packetValue)));
					break;
				}
				case 0: {
					activity.amountLabelText.setText(""
							+ (String.format("%.02f", activity.packetValue)));
					break;
				}
				}
				
				
				
				// isAllowRecommendS 1 shows the referee section and 0 hides it; both uncheck the
				// box, and other values leave the layout as it was.
				switch (activity.haveReferee) {
				case 1:
					activity.refereeLayout.setVisibility(View.VISIBLE);
					activity.refereeCheckBox.setChecked(false);
					break;
				case 0:
					activity.refereeLayout.setVisibility(View.GONE);
					activity.refereeCheckBox.setChecked(false);
					break;
				default:
					break;
				}
				// A remaining balance of 0 shows the sold-out dialog, but the amount layout is
				// still made visible; missing min or max limits show a data-error toast instead.
				if (StringUtils.isNotEmpty(activity.minAmount) && StringUtils.isNotEmpty(activity.maxAmount)) { 
					double minInvestAmountValueDouble=Double.parseDouble(activity.remainingAmount);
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
				activity.smsCode=result.getVerifyCode();
			}
		}
		
		activity.stoploading();
	}
}
