package com.zendavia.ui.activity;

import com.zendavia.R;

/**
 * Text and enabled-state pairs for the setup screen's clear button; the pattern listener applies
 * ContinueDisabled after an accepted draw.
 */
enum LockSetupButtonState {
	Continue(R.string.continue_pattern, false), ContinueDisabled(
			R.string.continue_pattern_disbled, true);

	final int textResId;
	final boolean enabled;

	LockSetupButtonState(int textResId, boolean enabled) {
		this.textResId = textResId;
		this.enabled = enabled;
	}
}
