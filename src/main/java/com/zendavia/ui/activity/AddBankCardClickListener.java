/*
 * Click handler on the card-selection screen that opens CunliAddBankCardAcitvity and passes it the
 * activity's realName and idCard values as extras.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class AddBankCardClickListener implements View.OnClickListener{
	final CunliSelectBankCardActivity activity;
	AddBankCardClickListener(final CunliSelectBankCardActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, CunliAddBankCardAcitvity.class);
		
		Bundle b = new Bundle();
		b.putString("realName", activity.realName);
		// The key is the lower-case "idcard" while the source field is idCard, so the receiving
		// screen must read exactly "realName" and "idcard".
		b.putString("idcard", activity.idCard);
		intent.putExtras(b);
		
		activity.startActivity(intent);
	}
}
