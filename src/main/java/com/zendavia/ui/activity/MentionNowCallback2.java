/*
 * Handles the response of the bank-card query for SelectBankCardActivity. On a result of "0" it
 * either opens the KQ web page or replaces the card list and refreshes the adapter, depending on
 * the isIfshiming flag.
 */
package com.zendavia.ui.activity;

import android.content.Intent;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.MentionNow;
import com.zendavia.utils.JsonUtils;

class MentionNowCallback2 implements ResponseCallback {
		final SelectBankCardActivity activity;

        MentionNowCallback2(SelectBankCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void callback(String json, boolean hasError) {
            MentionNow mentionNow = JsonUtils.fromJson2(json, MentionNow.class);

            if (mentionNow != null) {
                if (mentionNow.getResult().equals("0")) {
                    // When isIfshiming is true the web page opens and the card list is left
                    // unchanged.
                    if (mentionNow.isIfshiming()) {
                        Intent intent = new Intent(SelectBankCardActivity.activity,
                                KQWebActivity.class);
                        activity.startActivity(intent);
                    } else {
                        activity.bankCards = mentionNow.getAccountBankList();
                        // The activity and the adapter share one list object, so a row's position
                        // in the list view is also its index in activity.bankCards, which the
                        // click and swipe listeners depend on.
                        activity.bankCardAdapter.setItems(activity.bankCards);
                        activity.bankCardAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
