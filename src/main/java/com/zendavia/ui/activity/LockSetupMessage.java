package com.zendavia.ui.activity;

import com.zendavia.R;

/**
 * Prompt keys passed to the setup activity's showStatus, each holding the string resource id of
 * its message.
 */
public enum LockSetupMessage {
	Introduction(R.string.choose_pattern),
	ChoiceTooShort(R.string.too_short_pattern),
	FirstChoiceValid(R.string.forget_pattern),
	ConfirmWrong(R.string.pattern_not_match),
	NeedToConfirm(R.string.yet_again);

	final int messageResId;
	
	LockSetupMessage(int messageResId) {
		this.messageResId = messageResId;
	}

}
