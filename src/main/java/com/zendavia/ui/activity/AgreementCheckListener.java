/*
 * Forwards every check-state change of the agreement checkbox to the purchase screen's
 * setRefereeEnabled, so checking passes true and unchecking passes false.
 */
package com.zendavia.ui.activity;

import android.widget.CompoundButton;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener{
	final CunliPlayActivity activity;

	AgreementCheckListener(CunliPlayActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.setRefereeEnabled(isChecked);
	}

}
