/*
 * Forwards every checked change of the auto-bid switch to setAutoBidEnabled, so the switch and the
 * loaded usedFlag set the enabled state through one method.
 */
package com.zendavia.ui.activity;

import android.widget.CompoundButton;

class AutomaticBidCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final CunliSetAutomaticBidActivity activity;
	
	AutomaticBidCheckedChangeListener(CunliSetAutomaticBidActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.setAutoBidEnabled(isChecked);
	}
}
