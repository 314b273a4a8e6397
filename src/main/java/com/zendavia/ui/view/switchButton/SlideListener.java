package com.zendavia.ui.view.switchButton;

/**
 * Steps of a thumb slide on a SwitchButton, driven by the button's touch events.
 */
interface SlideListener {
	boolean isThumbWithinTrack();

	void onSlideStart();

	void onSlideProgress(int offset);

	void onSlideEnd();
}
