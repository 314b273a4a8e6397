/*
 * Handles gestures on the lock-login pattern view. Patterns of fewer than four cells are rejected
 * with a wrong display, a shake, a vibration and a delayed clear. Otherwise lockState picks the
 * flow: 101 sets a new pattern in two draws, storing the first and checking the second against it.
 * 100 loads the saved pattern for the current mobile number and checks the drawing against it.
 * Starting or clearing a pattern cancels any pending clear.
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

class PatternLockListener implements PatternListener {

	/**
	 * Shows the white "drawing" hint whenever a new stroke begins, replacing any error text left
	 * from the last attempt.
	 */
	private void showHintText(){
		activity.hintView.setTextColor(Color.WHITE);
		activity.hintView.setText(R.string.lock_pattern_drawing);
	}
	
	
	final CunliSetLockLoginActivity activity;

	PatternLockListener(CunliSetLockLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPatternStart() {
		 
		// Removing clearPatternTask stops a delayed clear queued by an earlier short attempt from
		// wiping the stroke now being drawn.
		activity.patternView.removeCallbacks(activity.clearPatternTask);
		showHintText();
	}

	@Override
	public void onPatternDetected(List<PatternCell> psw) {

		// A null cell list is ignored, and no hint changes.
		if (psw == null) {
			return;
		}
		// 密码小于4位
		if (psw.size() < 4) {
			activity.patternView.setDisplayMode(PatternDisplayMode.Wrong);
			activity.patternView.postDelayed(activity.clearPatternTask, 800);
			activity.setHint(LockHintMessage.ChoiceTooShort);
  
			activity.hintView.setTextColor(Color.WHITE);
			activity.hintView.startAnimation(activity.shakeAnimation);
			VibrateUtil.vibrate2(CunliSetLockLoginActivity.activityInstance, 500);
		} else {
			switch (activity.lockState) {
			case 101: // 绘制第二次
				AppLog.logVerbose("滑动两次");
				activity.type = 2;
				// A non-null pattern means the first draw is already stored, so this draw is the
				// confirmation and goes to checkPattern.
				if (activity.pattern != null) { // 第一次滑动成功后
					activity.checkPattern(psw);
					break;
				}

				// First draw: the cells are joined into a string for lockPsw. A copy is kept in
				// pattern, so later changes to the view's list cannot alter it.
				String stString = StringUtils.join(psw);
				activity.lockPsw(stString);
				activity.setHint(LockHintMessage.NeedToConfirm);
				activity.pattern = new ArrayList<PatternCell>(psw);

				activity.patternView.clearPattern();
				break;

			case 100: // 滑动一次
				AppLog.logVerbose("滑动一次");
				SettingsStore settings = SettingsStore
						.getInstance(activity);
				String savePsw = settings
						.getString(CunliSetLockLoginActivity.currentMobileNo);
				// The saved pattern is read again from the store on every check, keyed by the
				// current mobile number, and decoded back into cells.
				activity.pattern = PackedStringCodec.decode(savePsw);

				activity.checkPattern(psw);

				break;
			}
		}

	}

	/**
	 * Nothing happens while cells are added; all checks wait until the pattern is complete.
	 */
	@Override
	public void onPatternCellAdded(List<PatternCell> pattern) {

	}

	@Override
	public void onPatternCleared() {
		activity.patternView.removeCallbacks(activity.clearPatternTask);
	}

}
