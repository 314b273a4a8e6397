/*
 * Gesture-pattern setup screen, opened with the "setshoushitype" extra, where the value 1 means it
 * was opened right after login and hides the left title button. Drawings arrive from
 * LockPatternView through LockSetupPatternListener into onPatternComplete, which compares them
 * with savedPattern and updates the LockIndicator path and messageView. A match saves the encoded
 * pattern under the user's mobile number, sets lockfalg to 100 and finishes; a mismatch shakes the
 * message and vibrates. The static setupActivity must be set in onCreate before DbManager and the
 * vibration calls use it.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.zendavia.MainActivity;
import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.base.ProjectCache;
import com.zendavia.ui.dao.User;
import com.zendavia.ui.view.LockIndicator;
import com.zendavia.ui.view.LockPatternView;
import com.zendavia.ui.view.PatternCell;
import com.zendavia.ui.view.PatternDisplayMode;
import com.zendavia.ui.view.PatternListener;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.PackedStringCodec;
import com.zendavia.utils.SettingsStore;
import com.zendavia.utils.VibrateUtil;

import java.util.List;

/**
 * 手势密码设置界面
 * 
 */
public class CunliLockSetupActivity extends BaseActivity implements View.OnClickListener {
	
	LockPatternView patternView;// 手势绘图界面
	protected TextView messageView;// 文字显示
	Button clearButton;// 重绘按钮
	Animation shakeAnimation;// 晃动动画
	/**
	 * SettingsStore key for the encoded pattern; stays "" when no current user exists.
	 */
	static String mobileNo = "";// 手机登录名
	private LockIndicator indicatorView;// 顶部路径显示控件
	private User currentUser;// 用户对象
	protected List<PatternCell> savedPattern = null;// 合法手势列表
	private int errorCount = 0;// 错误次数
	static Activity setupActivity;// 上下文
	private Handler handler = new Handler();
	Runnable resetRunnable = new LockSetupClearRunnable(this);
	protected PatternListener patternListener = new LockSetupPatternListener(this);
	private long lastBackTime = 0;// 上次点击退出时间
	/**
	 * Read from the launch Intent; 1 means setup after login.
	 */
	private int setupType=0; // 手势密码创建方式
	/**
	 * 显示顶部路径
	 */
	void showIndicatorPath(String pathStr) {
		indicatorView.setPath(pathStr);
	}

	/**
	 * 提示信息
	 */
	public void showStatus(LockSetupMessage status) {
		// Shows the string resource that the LockSetupMessage value carries.
		messageView.setText(status.messageResId);
	}

	/**
	 * 手势回调
	 */
	public void onPatternComplete(List<PatternCell> pattern) {
		if (savedPattern.equals(pattern)) {
			// Saves the same keys as the unlock screen, so CunliLoginAcitvity later finds a
			// non-empty pattern under the mobile number and opens the unlock screen instead of
			// this one.
			SettingsStore.getInstance(this).setBoolean("firstboot", true);
			SettingsStore.getInstance(this).setString(mobileNo,
					PackedStringCodec.encode(savedPattern));
			SettingsStore.getInstance(this).setString("curFragment",
					getString(R.string.mine));
			SettingsStore.getInstance(CunliLockSetupActivity.this).setInt(
					"lockfalg", 100);
			SettingsStore.getInstance(CunliLockSetupActivity.this).setBoolean("LOGIN",
					false);
			patternView.clearPattern();
			finish();
			AppLog.logVerbose("setUp存入值");
			SettingsStore.getInstance(CunliLockSetupActivity.setupActivity).setString(
					"CheckFlag", "1");
		} else {
			patternView.setDisplayMode(PatternDisplayMode.Wrong);
			patternView.postDelayed(resetRunnable, 800);
			// Example: the second counted miss gives errorCount 2 and the message "还可以再输入3次". At
			// errorCount 5 there is only a toast and no 2000 ms reset is posted. Patterns shorter
			// than four cells are not counted.
			if (CunliLockSetupActivity.this.lockFlag == 100) {
				if (pattern.size() >= 4) {
					errorCount++;
					int numYect = 5 - errorCount;
					if (numYect >= 0) {
						if (numYect == 0) {
							AppLog.showShortToast(CunliLockSetupActivity.this,
									"您已5次输错密码，请重新登录");
						}
						messageView.setText("密码错误，还可以再输入" + numYect + "次");
						messageView.setTextColor(Color.WHITE);
						messageView.startAnimation(shakeAnimation);
						VibrateUtil.vibrate2(CunliLockSetupActivity.setupActivity, 500);
					}
				} else {
					AppLog.showShortToast(CunliLockSetupActivity.this,
							"输入长度不够，请重试");
				}
				if (errorCount >= 5) {
					AppLog.showShortToast(CunliLockSetupActivity.setupActivity, "请重新登陆");
				} else {
					patternView.postDelayed(resetRunnable, 2000);
				}
			} else {
				// When lockFlag is not 100, as in first-time setup with 101, a mismatch only shows
				// the ConfirmWrong text with shake and vibration.
				messageView.setTextColor(Color.WHITE);
				showStatus(LockSetupMessage.ConfirmWrong);
				messageView.startAnimation(shakeAnimation);
				VibrateUtil.vibrate2(CunliLockSetupActivity.setupActivity, 500);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Empties the indicator path and drops savedPattern, so the saved pattern is discarded.
		case R.id.clearButton: // 清空手势按钮
			showIndicatorPath("");
			savedPattern = null;
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideTitleView();
		// The launching Intent must carry an Integer "setshoushitype" extra; CunliLoginAcitvity
		// passes 1.
		setupType=(Integer)getIntent().getExtras().get("setshoushitype");
		//setupType==1代表登录后创建手势密码
		if(setupType==1){
			getbtn_left().setVisibility(View.GONE);
			hideTitleView();
		}

			setContentView(R.layout.activity_cunli_lock);
			// Set before DbManager.open and before any vibration call, because both read this
			// static reference.
			setupActivity = this;
			DbManager dbManager = DbManager.open(CunliLockSetupActivity.setupActivity);
			currentUser = dbManager.getCurrentUser();
			shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
			patternView = (LockPatternView) findViewById(R.id.lockPatternView);
			indicatorView = (LockIndicator) findViewById(R.id.lockIndicator);
			messageView = (TextView) findViewById(R.id.messageView);
			patternView.setOnPatternListener(patternListener);
			patternView.setTactileFeedbackEnabled(false);
			clearButton = (Button) findViewById(R.id.clearButton);
			clearButton.setOnClickListener(this);
			if (currentUser != null) {
				mobileNo = currentUser.getMobileNo();
			}
		// 101 is written by the login screen when no pattern is stored yet, and 100 when one
		// exists.
		lockFlag=SettingsStore.getInstance(this).getInt("lockfalg");
	}
	int lockFlag;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {// 连接两次退出
		// With lockFlag 101 the back key is swallowed with a toast, so the user cannot leave
		// without setting a pattern. With 100, two presses within 2000 ms close MainActivity and
		// this screen and exit the process.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0
				&& 101 ==lockFlag) {
			AppLog.showShortToast(CunliLockSetupActivity.this, "请设置手势密码以便为您提供安全便捷的服务");
			return true;
		}else if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN &&  100==lockFlag) {
			if (System.currentTimeMillis() - lastBackTime > 2000) {
				AppLog.showShortToast(this, "再按一次退出程序");
				lastBackTime = System.currentTimeMillis();
			} else {
				SettingsStore.getInstance(this).setBoolean("LOGIN", true);
				ProjectCache.getInstance().clear();
				MainActivity.finishActivity();
				finish();
				System.exit(0);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
