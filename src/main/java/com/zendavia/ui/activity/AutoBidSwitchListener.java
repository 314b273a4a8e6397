package com.zendavia.ui.activity;

import com.zendavia.ui.view.SwitchChangeListener;

/**
 * Forwards every on/off change of the switch to SetAutomaticBidActivity.updateSwitchState, which
 * keeps the screen in step with the switch.
 */
class AutoBidSwitchListener implements SwitchChangeListener {
		final SetAutomaticBidActivity activity;
		
		AutoBidSwitchListener(SetAutomaticBidActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onSwitchChanged(boolean isOn) {
			activity.updateSwitchState(isOn);
		}
	}
