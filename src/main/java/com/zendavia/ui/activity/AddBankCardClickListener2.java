/*
 * Opens the add-bank-card screen and passes it the real name and ID card number held by
 * SelectBankCardActivity, so that the new card is linked to the same identity.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class AddBankCardClickListener2 implements View.OnClickListener {
		final SelectBankCardActivity activity;

		AddBankCardClickListener2(SelectBankCardActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity,
					AddBankCardAcitvity.class);
			Bundle bundle = new Bundle();
			// The values are read when the button is clicked rather than when the listener is
			// created, so they reflect whatever the activity holds at that moment.
			bundle.putString("realName", activity.realName);
			bundle.putString("idcard", activity.idCard);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}
