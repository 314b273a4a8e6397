/*
 * Handles gesture input on the lock-login screen. A pattern under four cells is rejected with a
 * wrong display, shake, vibration and a clear 800 ms later. A longer pattern goes to
 * onPatternComplete: when lockFlag is 101 only after a second draw, and when lockFlag is 100
 * straight away against the pattern decoded from settings.
 */
package com.zendavia.ui.activity;

import com.zendavia.ui.view.PatternCell;
import com.zendavia.ui.view.PatternDisplayMode;
import com.zendavia.ui.view.PatternListener;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.PackedStringCodec;
import com.zendavia.utils.SettingsStore;
import com.zendavia.utils.VibrateUtil;
import java.util.ArrayList;
import java.util.List;

class LockLoginPatternListener implements PatternListener {
	final CunliLockLoginActivity activity;

	LockLoginPatternListener(CunliLockLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPatternStart() {
		// Cancels any pending delayed clear so it cannot wipe the new pattern while it is being
		// drawn.
		activity.patternView.removeCallbacks(activity.resetRunnable);
		resetPattern();
	}

	@Override
	public void onPatternDetected(List<PatternCell> pattern) {
		if (pattern != null) {
			// For example, three cells are rejected and four are accepted.
			if (pattern.size() < 4) {
				activity.patternView.setDisplayMode(PatternDisplayMode.Wrong);
				activity.patternView.postDelayed(activity.resetRunnable, 800L);
				activity.onPatternStateChanged(LockLoginMessage.ChoiceTooShort);

				activity.avatarView.startAnimation(activity.shakeAnimation);
				activity.logoView.startAnimation(activity.shakeAnimation);

				VibrateUtil.vibrate2(CunliLockLoginActivity.loginActivity, 500L);

			} else {
				switch (activity.lockFlag) {
				case 101: {
					AppLog.logVerbose("滑动两次");
					// Under 101 the first draw is copied into savedPattern and the view cleared;
					// the next draw reaches onPatternComplete with savedPattern set.
					if (activity.savedPattern != null) {
						activity.onPatternComplete(pattern);
					} else {
						activity.onPatternStateChanged(LockLoginMessage.NeedToConfirm);
						activity.savedPattern = new ArrayList<PatternCell>(pattern);
						// 清除界面
						activity.patternView.clearPattern();
					}
					break;
				}
				case 100: {
					AppLog.logVerbose("滑动一次");
					// The stored pattern is read under the activity's mobileNo key and unpacked by
					// PackedStringCodec.
					String string = SettingsStore.getInstance(activity).getString(CunliLockLoginActivity.mobileNo);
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

	private void resetPattern() {

	}
}
