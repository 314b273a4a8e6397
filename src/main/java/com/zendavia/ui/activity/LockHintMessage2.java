/*
 * Lists the hint messages shown while a lock pattern is recorded or confirmed, each tied to a
 * string resource. LockPatternListener passes ChoiceTooShort and NeedToConfirm to setMessage.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;

public enum LockHintMessage2 {
    Introduction(R.string.lock_recording_intro_header),
    ChoiceTooShort(R.string.lock_recording_intro_too_short),
    FirstChoiceValid(R.string.lock_recording_intro_valid),
    ConfirmWrong(R.string.lock_recording_intro_wrong),
    NeedToConfirm(R.string.lock_recording_need_to_confirm);

    final int textResId;

    LockHintMessage2(final int textResId) {
        this.textResId = textResId;
    }
}
