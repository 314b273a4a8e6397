/*
 * Applies a bank card chosen from the list to the withdrawal screen's static card id and label.
 */
package com.zendavia.ui.activity;

import com.zendavia.ui.adapter.OnResultListener;
import com.zendavia.utils.AppLog;

class BankCardSelectHandler implements OnResultListener {

    @Override
    //选择银行卡回掉
    public void onResult(String cardId, String bank, String num) {
        AppLog.logVerbose(cardId + bank + num);
        MentionNowAcitvity.bankCardId = cardId;
        // Keeps the last four characters, so "6222001234567890" is shown as "bank *7890". If num
        // has fewer than four characters, substring throws.
        String everyFour = num.substring(num.length()-4,num.length());
        MentionNowAcitvity.balanceView.setText(bank + " *"+ everyFour);
    }
}
