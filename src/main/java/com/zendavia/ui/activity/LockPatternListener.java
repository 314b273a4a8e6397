/*
 * Responds to drawing on LockSetupActivity's pattern view. Patterns shorter than four cells are
 * rejected and cleared after a delay. Otherwise lockFlag decides the action: 100 checks the
 * drawing against the saved pattern, and 101 records a new one. Recording takes two passes, with
 * the first drawing kept in activity.pattern and the second checked against it by checkPattern.
 * All state is held on the activity, including the delayed clearPatternTask, which is cancelled
 * whenever a drawing starts or the view is cleared.
 */
package com.zendavia.ui.activity;

import android.graphics.Color;

import com.zendavia.R;
import com.zendavia.ui.view.PatternCell;
import com.zendavia.ui.view.PatternDisplayMode;
import com.zendavia.ui.view.PatternListener;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.PackedStringCodec;
import com.zendavia.utils.SettingsStore;

import java.util.ArrayList;
import java.util.List;

class LockPatternListener implements PatternListener {

    final LockSetupActivity activity;

    LockPatternListener(LockSetupActivity activity) {
        this.activity = activity;
    }

    /**
     * Puts back the green "drawing" prompt and re-enables the reset button after an earlier red
     * error hint.
     */
    private void resetHintState() {
        this.activity.messageView.setTextColor(Color.rgb(56, 208, 139));
        this.activity.messageView.setText(R.string.lock_pattern_drawing);
        this.activity.resetButton.setEnabled(true);
    }

    @Override
    public void onPatternStart() {
        // Cancelling the pending task stops an 800 ms clear left over from a rejected attempt from
        // wiping the new drawing.
        this.activity.patternView.removeCallbacks(this.activity.clearPatternTask);
        resetHintState();
    }

    @Override
    public void onPatternCleared() {
        this.activity.patternView.removeCallbacks(this.activity.clearPatternTask);
    }

    @Override
    public void onPatternDetected(List<PatternCell> pattern) {
        if (pattern != null) {
            // A pattern of three cells or fewer is rejected. The view switches to Wrong mode and
            // clears itself 800 ms later, and the hint turns red.
            if (pattern.size() < 4) {
                this.activity.patternView.setDisplayMode(PatternDisplayMode.Wrong);
                this.activity.patternView.postDelayed(this.activity.clearPatternTask, 800L);
                this.activity.setMessage(LockHintMessage2.ChoiceTooShort);
                this.activity.messageView.setTextColor(Color.RED);
            } else {
                switch (this.activity.lockFlag) {
                    case 100:
                        // The saved pattern is stored as an encoded string under the static
                        // mobileNo. It is decoded into cells before checkPattern compares the
                        // drawing with it.
                        String pat = SettingsStore.getInstance(activity).getString(LockSetupActivity.mobileNo);
                        AppLog.logVerbose("取出保存的密码");
                        this.activity.pattern = PackedStringCodec.decode(pat);
                        this.activity.checkPattern(pattern);
                        break;
                    case 101:
                        this.activity.resetButton.setText(ContinueButtonState.ContinueDisabled.textResId);
                        this.activity.resetButton.setEnabled(ContinueButtonState.ContinueDisabled.enabled);
                        // PasswordVerifyCallback sets pattern to null when re-recording begins, so
                        // the first drawing after that goes to the else branch.
                        if (this.activity.pattern != null) {
                            this.activity.checkPattern(pattern);
                        } else {
                            this.activity.setMessage(LockHintMessage2.NeedToConfirm);
                            // The cells are stored in a new list owned by the activity. The view
                            // is then cleared for the confirming drawing.
                            this.activity.pattern = new ArrayList(pattern);
                            this.activity.patternView.clearPattern();
                        }
                        break;
                    // Any other lockFlag value accepts the drawing and does nothing with it.
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onPatternCellAdded(List<PatternCell> cells) {
    }
}
