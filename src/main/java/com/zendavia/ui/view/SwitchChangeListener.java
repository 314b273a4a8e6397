package com.zendavia.ui.view;

/**
 * Called when the user turns a SlipButton on or off.
 */
public interface SwitchChangeListener {
	void onSwitchChanged(boolean isOn);
}
