/*
 * Gesture-unlock screen shown to a user who already has a stored pattern: onCreate loads the
 * current user from DbManager for the avatar and greeting, and the LockPatternView reports
 * finished drawings through LockLoginPatternListener into onPatternComplete. A matching pattern
 * writes the session flags to SettingsStore, closes the screen and resends the login request with
 * the credentials kept in the database. A wrong pattern shakes the avatar and logo, and while
 * lockFlag is 100 it counts misses until the fifth opens the re-login dialog. The static
 * loginActivity is set in onCreate and is read by finishLoginActivity, autoLogin and
 * showConfirmDialog, so onCreate must run before any of them.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.easemob.DemoHXSDKHelper;
import com.zendavia.MainActivity;
import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.base.ProjectCache;
import com.zendavia.ui.dao.User;
import com.zendavia.ui.view.CircleImageView;
import com.zendavia.ui.view.LockPatternView;
import com.zendavia.ui.view.PatternCell;
import com.zendavia.ui.view.PatternDisplayMode;
import com.zendavia.ui.view.PatternListener;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.ImageOptions;
import com.zendavia.utils.PackedStringCodec;
import com.zendavia.utils.SettingsStore;
import com.zendavia.utils.StringUtils;
import com.zendavia.utils.VibrateUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 手势密码解锁界面
 * 
 */
public class CunliLockLoginActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Static so other screens can close the unlock screen; it does nothing when no instance has
	 * been created yet or the current one is already finishing, and it clears "LOGIN" before
	 * calling finish.
	 */
	public static void finishLoginActivity(){
		if(CunliLockLoginActivity.loginActivity!=null&&!CunliLockLoginActivity.loginActivity.isFinishing()){
			SettingsStore.getInstance(CunliLockLoginActivity.loginActivity).setBoolean("LOGIN", false);	
			CunliLockLoginActivity.loginActivity.finish();
		}
		
	}
	// 用户信息
	User currentUser;
	/**
	 * Used as the SettingsStore key under which the encoded gesture pattern is saved; it stays ""
	 * when there is no current user.
	 */
	static String mobileNo = "";// 手机号
	/**
	 * Holds the most recently created instance, assigned in onCreate.
	 */
	static Activity loginActivity;// 上下文

	LockPatternView patternView;// 手势绘图控件

	protected TextView greetingText;// 问候语
	private String nickName;// 昵称

	private TextView gestureSetupView;
	private TextView forgetPasswordView;// 忘记密码
	// 图像控件
	CircleImageView avatarView;
	ImageView logoView;
	
	/**
	 * 手势列表
	 */
	protected List<PatternCell> savedPattern = null;

	Animation shakeAnimation;

	/**
	 * Counts only wrong patterns of at least four cells, and only while lockFlag is 100.
	 */
	private int errorCount = 0;// 错误次数
	private Handler handler = new Handler();
	/**
	 * Posted after a wrong pattern, at 800 ms and again at 2000 ms unless the fifth miss forces
	 * re-login.
	 */
	Runnable resetRunnable = new LockLoginClearRunnable(this);
	protected PatternListener patternListener = new LockLoginPatternListener(this);

	private String savedPassword;// 密码
	private String savedName;// 用户名

	/**
	 * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
	 * toast.
	 */
	private long lastBackTime = 0;// 上次按回退键时间

	private int pendingState = -1;

	/**
	 * Checks the user name before the password; either one empty gives a toast and sends no
	 * request. The reply goes to LockLoginResetCallback together with the given context.
	 */
	final void login(Context context, String passWord, String userName) {

		if (StringUtils.isEmpty(userName)) {

			AppLog.showShortToast(context, "请输入手机号/昵称");
		} else {
			if (StringUtils.isEmpty(passWord)) {
				AppLog.showShortToast(context, "请输入密码");
			} else {
				HashMap<String, String> map = new NullRemovingMap();
				map.put("laneUrl", "https://www.p2p-lending.example/invest/mobile/login.action");
				map.put("name", userName);
				map.put("password", passWord);
				RequestHandler.create(context).fetch(map,false,new LockLoginResetCallback(this, context));
			}
		}
	}

	// 强制重新登录
	private void forceReLogin() {
		showConfirmDialog(CunliLockLoginActivity.this.loginActivity);

	}

	/**
	 * 自动登录
	 */
	private void autoLogin() {
		// Takes the name and password from the stored current user; when there is none, savedName
		// and savedPassword keep their earlier values and the request is sent anyway.
		DbManager dbManager = DbManager.open(CunliLockLoginActivity.this.loginActivity);
		User loginUser = dbManager.getCurrentUser();
		if (loginUser != null) {
			savedName=loginUser.getNickName();
			savedPassword = loginUser.getPassword();
		}
		final String lockLogin = "https://www.p2p-lending.example/invest/mobile/login.action";
		HashMap<String, String> map = new NullRemovingMap();
		map.put("laneUrl", lockLogin);
		map.put("name", savedName);
		map.put("password", savedPassword);
		RequestHandler.create(loginActivity).fetch(map,false,new LockLoginCheckCallback(this));

	}

	AlertDialog confirmDialog;

	/**
	 * Shared by the setup text button and forceReLogin. The dialog is shown first, and only then
	 * is its window content replaced with a freshly inflated layout. The buttons are looked up on
	 * the window after that replacement, so the listeners land on the views that are actually on
	 * screen.
	 */
	public void showConfirmDialog(Context context) {
		confirmDialog = new AlertDialog.Builder(context).create();
		WindowManager.LayoutParams lp = CunliLockLoginActivity.this.loginActivity
				.getWindow().getAttributes();
		// Keeps the activity window fully opaque behind the dialog.
		lp.alpha = 1f; // 0.0-1.0
		CunliLockLoginActivity.this.loginActivity.getWindow().setAttributes(lp);
		confirmDialog.setView(((Activity) context).getLayoutInflater().inflate(
				R.layout.alertdialog_exit, null));
		confirmDialog.show();
		Window window = confirmDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		// Stretches the dialog to full width; this runs after show() so the window exists.
		window.setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		confirmDialog.getWindow().setContentView(
				((Activity) context).getLayoutInflater().inflate(
						R.layout.alertdialog_exit, null));
		
		
		View textCancel = window
				.findViewById(R.id.textCancel);
		textCancel.setOnClickListener(new LockLoginCancelClickListener(this));

		View textConfirm = window
				.findViewById(R.id.textConfirm);
		textConfirm.setOnClickListener(new LockLoginConfirmClickListener(this, context));
		confirmDialog
				.setOnDismissListener(new LockLoginDismissListener(this));
	}

	// 本界面不显示状态提示
	public void onPatternStateChanged(LockLoginMessage status) {
	}

	// 手势完成回调
	public void onPatternComplete(List<PatternCell> pattern) {
		// 核对密码
		if (savedPattern.equals(pattern)) {
			// On a match, this order marks first boot as done, clears "LOGIN", re-saves the
			// encoded pattern under the mobile number, selects the mine tab and sets lockfalg to
			// 100, before the screen is closed.
			SettingsStore.getInstance(this).setBoolean("firstboot", true);
			SettingsStore.getInstance(this).setBoolean("LOGIN", false);
			SettingsStore.getInstance(this).setString(mobileNo, PackedStringCodec.encode(savedPattern));
			SettingsStore.getInstance(this).setString("curFragment",getString(R.string.mine));
			// 设置状态
			SettingsStore.getInstance(this).setInt("lockfalg", 100);
			patternView.clearPattern();
			finishLoginActivity();
			// Runs after finishLoginActivity and still uses the static loginActivity reference as
			// the request context.
			autoLogin();
			AppLog.logVerbose("login存入值");
			SettingsStore.getInstance(CunliLockLoginActivity.loginActivity).setString("CheckFlag", "1");
		} else {
			// Every mismatch shows the Wrong mode and schedules a reset after 800 ms.
			patternView.setDisplayMode(PatternDisplayMode.Wrong);
			patternView.postDelayed(resetRunnable, 800);
			// Example: the first wrong pattern of four or more cells gives errorCount 1 and numYet
			// 4, with shake and vibration. The fifth gives numYet 0, shows the toast, and then
			// errorCount 5 calls forceReLogin instead of posting the 2000 ms reset. Patterns
			// shorter than four cells are not counted but still post the reset.
			if (lockFlag == 100) {
				if (pattern.size() >= 4) {
					errorCount++;
					int numYet = 5 - errorCount;
					if (numYet >= 0) {
						if (numYet == 0) {
							AppLog.showShortToast(CunliLockLoginActivity.this,"您已5次输错密码，请重新登录");
						}
						avatarView.startAnimation(shakeAnimation);
						logoView.startAnimation(shakeAnimation);
						VibrateUtil.vibrate2(loginActivity, 500);
					}
				} else {

					AppLog.showShortToast(CunliLockLoginActivity.this, "输入长度不够，请重试");
				}
				if (errorCount >= 5) {
					forceReLogin();
				} else {
					patternView.postDelayed(resetRunnable, 2000);
				}
			} else {
				// When lockFlag is not 100 there is no counting; the state callback below is
				// empty, so the only feedback is shake and vibration.
				onPatternStateChanged(LockLoginMessage.ConfirmWrong);
				avatarView.startAnimation(shakeAnimation);
				logoView.startAnimation(shakeAnimation);
				VibrateUtil.vibrate2(loginActivity, 500);
			}
		}
	}

	// 重置密码
	public void forgetPassword() {
		// Sets the flags that make the next login flow reset the account, clears ProjectCache and
		// logs out through DemoHXSDKHelper. Then it opens CunliLoginAcitvity before closing this
		// screen.
		SettingsStore.getInstance(CunliLockLoginActivity.loginActivity).setBoolean("BINDEMAIL", true);
		SettingsStore.getInstance(this).setBoolean("LOGIN", false);
		SettingsStore.getInstance(this).setBoolean("forgetpassword", true);
		SettingsStore.getInstance(this).setString("curFragment", getString(R.string.resetaccounts));
		SettingsStore.getInstance(this).setBoolean(AppSettings.loginFlagKey, false);
		// 清空缓存
		ProjectCache.getInstance().clear();
		// 登出环信
		DemoHXSDKHelper.getInstance().logout(true, null);
		startActivity(new Intent(CunliLockLoginActivity.this, CunliLoginAcitvity.class));
		finishLoginActivity();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gestureSetupView: // 确认对话框
			showConfirmDialog(this);
			break;
		case R.id.forgetPasswordView:// 忘记密码
			forgetPassword();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLog.logVerbose("手势密码创建");
		hideTitleView();
		setContentView(R.layout.activity_cunli_lock_login);
		// Must be assigned before the next line, because DbManager.open reads this static
		// reference.
		loginActivity = CunliLockLoginActivity.this;
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
		DbManager dbManager = DbManager.open(CunliLockLoginActivity.this.loginActivity);
		currentUser = dbManager.getCurrentUser();
		patternView = (LockPatternView) findViewById(R.id.lockPatternView);
		greetingText = (TextView) findViewById(R.id.greetingText);
		avatarView = (CircleImageView) findViewById(R.id.ivHeadView);
		logoView = (ImageView) findViewById(R.id.logoView);
		if (currentUser != null) {
			String avatarUrl = currentUser.getUrl();
			if (avatarUrl != null) {
				ImageLoader.getInstance().displayImage(avatarUrl,
						avatarView, ImageOptions.displayOptions);
			}
		} else {
			// With a user but no avatar URL, nothing is set here and the image from the layout
			// stays.
			avatarView.setImageResource(R.drawable.default_header);
		}

		patternView.setOnPatternListener(patternListener);
		patternView.setTactileFeedbackEnabled(false);
		gestureSetupView = (TextView) findViewById(R.id.gestureSetupView);
		gestureSetupView.setOnClickListener(this);
		forgetPasswordView = (TextView) findViewById(R.id.forgetPasswordView);
		forgetPasswordView.setOnClickListener(this);

		if (currentUser != null) {
			mobileNo = currentUser.getMobileNo();
			nickName = currentUser.getNickName();
		}

		greetingText.setText("您好," + nickName);
		// Read last; the value 100 turns on error counting and the double-back exit.
		lockFlag=SettingsStore.getInstance(this).getInt("lockfalg");
	}

	int lockFlag; // 手势密码标志位
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {// 连接两次退出
		// Applies only while lockFlag is 100; other states fall through to the default back
		// handling. Example: a press at t shows the toast, and a second press at t+1500 ms sets
		// "LOGIN", clears the cache, finishes this screen and MainActivity and exits the process.
		// A second press at t+2500 ms only shows the toast again and restarts the timer.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN && 100==lockFlag) {
			if (System.currentTimeMillis() - lastBackTime > 2000) {
				AppLog.showShortToast(this, "再按一次退出程序");
				lastBackTime = System.currentTimeMillis();
			} else {
				SettingsStore.getInstance(this).setBoolean("LOGIN", true);
				ProjectCache.getInstance().clear();
				finish();
				MainActivity.finishActivity();
				System.exit(0);
			}
			return true;
		} 
		return super.onKeyDown(keyCode, event);
	}
}
