/*
 * Pairs a button label resource with the enabled flag that LockPatternListener applies to the
 * reset button while a pattern is being recorded.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;

enum ContinueButtonState {
    Continue(R.string.lock_recording_continue, false),
    ContinueDisabled(R.string.lock_recording_continue_disabled, true);

    final int textResId;
    final boolean enabled;

    ContinueButtonState(final int textResId, final boolean enabled) {
        this.textResId = textResId;
        this.enabled = enabled;
    }
}
