/*
 * Click handler that opens the real-name approval screen, keeping the Intent in the activity's
 * intent field before starting it.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

class RealNameClickListener implements View.OnClickListener {
	final CunliAccountDetailsActivity act;
	
	RealNameClickListener(CunliAccountDetailsActivity act) {
		this.act = act;
	}

	@Override
	public void onClick(View v) {
		act.intent = new Intent(act, CunliRealNameApproveActivity.class);
		act.startActivity(act.intent);
	}

	

};
