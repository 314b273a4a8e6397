/*
 * Handles gesture input on the setup screen. Starting a draw cancels any pending clear and resets
 * the hint and clear button. A pattern under four cells gets a wrong display, a shaking white
 * message, vibration and a clear 800 ms later. Longer patterns follow lockFlag: under 101 the
 * first draw is stored and shown on the indicator before the second goes to onPatternComplete, and
 * under 100 the saved pattern is loaded and the draw completes at once.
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
import com.zendavia.utils.StringUtils;
import com.zendavia.utils.VibrateUtil;
import java.util.ArrayList;
import java.util.List;

class LockSetupPatternListener implements PatternListener {
	final CunliLockSetupActivity activity;

	LockSetupPatternListener(CunliLockSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPatternStart() {
		activity.patternView.removeCallbacks(activity.resetRunnable);
		resetHint();
	}

	@Override
	public void onPatternDetected(List<PatternCell> pattern) {
		if (pattern != null) {
			if (pattern.size() < 4) {
				activity.patternView.setDisplayMode(PatternDisplayMode.Wrong);
				activity.patternView.postDelayed(activity.resetRunnable,
						800L);
				activity.showStatus(LockSetupMessage.ChoiceTooShort);

				activity.messageView.setTextColor(Color.WHITE);
				activity.messageView.startAnimation(activity.shakeAnimation);

				VibrateUtil.vibrate2(CunliLockSetupActivity.setupActivity, 500L);

			} else {
				switch (activity.lockFlag) {
				case 101: {
					// Every accepted draw under 101 sets the button to ContinueDisabled's text and
					// enabled value.
					activity.clearButton
							.setText(LockSetupButtonState.ContinueDisabled.textResId);
					activity.clearButton
							.setEnabled(LockSetupButtonState.ContinueDisabled.enabled);

					if (activity.savedPattern != null) {
						activity.onPatternComplete(pattern);
					} else {
						// patternToString turns the cells into the code string that
						// showIndicatorPath receives.
						String inputCode = StringUtils.patternToString(pattern);

						activity.showIndicatorPath(inputCode);
						activity.showStatus(LockSetupMessage.NeedToConfirm);
						// The first draw is copied into a new list rather than keeping the
						// listener's argument.
						activity.savedPattern = new ArrayList<PatternCell>(
								pattern);
						// 清除界面
						activity.patternView.clearPattern();
					}
					break;
				}
				case 100: {
					// The stored pattern is read under the activity's mobileNo key and decoded
					// with PackedStringCodec, then onPatternComplete gets it in savedPattern.
					String string = SettingsStore.getInstance(activity).getString(CunliLockSetupActivity.mobileNo);
					AppLog.logVerbose("取出保存的密码");
					activity.savedPattern = PackedStringCodec.decode(string);
					activity.onPatternComplete(pattern);
					break;
				}
				default:
					break;
				}

			}
		}
	}

	@Override
	public void onPatternCleared() {
		activity.patternView.removeCallbacks(activity.resetRunnable);
	}

	@Override
	public void onPatternCellAdded(List<PatternCell> pattern) {

	}

	private void resetHint() {
		// Runs at every draw start, restoring the white "choose again" prompt and re-enabling the
		// clear button that an earlier draw may have changed.
		activity.messageView.setTextColor(Color.WHITE);
		activity.messageView
				.setText(R.string.choose_pattern_again);
		activity.clearButton.setEnabled(true);
	}
}
