/*
 * Lists the hint messages used by the gesture-lock screen. Each constant holds the Android string
 * resource ID of its text, which setHint can use to look up the message.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;

public enum LockHintMessage {

	YSshi(R.string.YSshi),
	Introduction_New(R.string.Introduction_New), 
	Introduction(R.string.Introduction), 
	ChoiceTooShort(R.string.ChoiceTooShort), 
	FirstChoiceValid(R.string.FirstChoiceValid), 
	ConfirmWrong(R.string.ConfirmWrong), 
	NeedToConfirm(R.string.NeedToConfirm);

	final int messageId;

	LockHintMessage(int messageId) {
		this.messageId = messageId;
	}
}
