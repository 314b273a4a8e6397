/*
 * Lets the user draw and confirm a gesture pattern, or fall back to a password or a fresh login.
 * checkPattern compares a drawn pattern with the held pattern field. On a match it saves the
 * encoded pattern under the user's mobile number, sets the lock flag to 100 and finishes. On a
 * mismatch it shows the wrong display mode and clears the grid after a delay. When the lock flag
 * read at creation is already 100, wrong attempts are counted and the fifth one posts a lockout
 * task. The password dialog sends an encrypted login request, and the forgotten-pattern link
 * resets the login state and opens the login screen.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.zendavia.MainActivity;
import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.ProjectCache;
import com.zendavia.ui.dao.User;
import com.zendavia.ui.view.LockPatternView;
import com.zendavia.ui.view.PatternCell;
import com.zendavia.ui.view.PatternDisplayMode;
import com.zendavia.ui.view.PatternListener;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.EncryptUtils;
import com.zendavia.utils.PackedStringCodec;
import com.zendavia.utils.SettingsStore;
import com.zendavia.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

public class LockSetupActivity extends Activity implements View.OnClickListener{
	private User user; // 当前登录的用户
	private Animation shakeAnimation; // 震颤动画
	private String loginName;
	private TextView verifyView; // 验证按钮
	private TextView forgetPasswordView; // 忘记字势密码
	protected TextView messageView; // 提示信息
	private String nickName;
	protected TextView nickNameView;
	/**
	 * Reference pattern that checkPattern compares against. The reset button sets it back to null.
	 */
	protected List<PatternCell> pattern = null; // 正确的手势
	/**
	 * Counts wrong patterns of four or more cells, and only while lockFlag is 100.
	 */
	int errorCount = 0;
	/**
	 * Created with the activity, on the thread that constructs it. It is used to post the lockout
	 * task.
	 */
	private Handler handler = new Handler();

	static Activity activityInstance;
	AlertDialog dialog;
	// 重置手势密码按钮
	Button resetButton;

	/**
	 * Static, so it keeps the value from an earlier instance when no current user is found. It is
	 * also the settings key under which the encoded pattern is saved.
	 */
	static String mobileNo = ""; // 手机号，手势密码键需要
	/**
	 * Read from the settings key "lockfalg", the same spelling checkPattern writes. A value of 100
	 * turns on error counting and the double-back exit; 101 makes the back key refuse to leave.
	 */
	int lockFlag;
	LockPatternView patternView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lockwise_set);

		activityInstance = this;

		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
		patternView = (LockPatternView) findViewById(R.id.lock_pattern);
		nickNameView = (TextView) findViewById(R.id.nick_name);
		messageView = (TextView) findViewById(R.id.message);

		patternView.setOnPatternListener(patternListener);
		patternView.setTactileFeedbackEnabled(false);
		verifyView = (TextView) findViewById(R.id.verify_pw);
		verifyView.setOnClickListener(this);
		
		forgetPasswordView = (TextView)findViewById(R.id.login_with_pw);
		forgetPasswordView.setOnClickListener(this);
		resetButton = (Button) findViewById(R.id.reset_lockpwd);
		resetButton.setOnClickListener(this);

		DbManager dbm =	DbManager.open(this);
		user = dbm.getCurrentUser();
		// With no current user, nickName stays null and mobileNo keeps its previous static value.
		if (user != null) {
			mobileNo = user.getMobileNo();	
			nickName = user.getNickName();
		}

		nickNameView.setText(nickName);	

		// 从缓存中获取lockflag
		lockFlag = SettingsStore.getInstance(this).getInt("lockfalg");
	}

	/**
	 * loginName is filled in by showPasswordDialog, so this relies on the dialog having been
	 * opened first. An empty password stops with a toast. Otherwise only the encrypted form is
	 * sent, and the reply goes to PasswordVerifyCallback with this activity and the given context.
	 */
	final void login(final Context context, String password) {
		if (StringUtils.isEmpty(password)) {
			AppLog.showShortToast(context, "请输入密码");
			return;
		}
		password = EncryptUtils.getInstance().encrypt(password);

		RequestHandler requestHandler = RequestHandler.create(context);
		HashMap<String, String> requestMap = new NullRemovingMap();
		requestMap.put("laneUrl", "https://www.finance-app.example/invest/mobile/login.action");
		requestMap.put("name", this.loginName);
		requestMap.put("password", password);
		requestHandler.fetch(requestMap, false, new PasswordVerifyCallback(this, context));
	}

	/**
	 * 忘记手势密码，重新登陆
	 */
	public void openLogin() {
		// 设置登陆标志位
		SettingsStore.getInstance(this).setBoolean("LOGIN", false);
		// 记录忘记手势密码的状态
		SettingsStore.getInstance(this).setBoolean("forgetpassword", true);
		// 记录当前Fragment
		SettingsStore.getInstance(this).setString("curFragment", getString(R.string.nav_more));
		
		// Both the "LOGIN" flag and AppSettings.loginFlagKey are cleared, and the project cache is
		// emptied before the login screen opens. finish removes this screen from the back stack.
		SettingsStore.getInstance(this).setBoolean(AppSettings.loginFlagKey, false);
		ProjectCache.getInstance().clear();
		Intent intent = new Intent(this,CunliLoginAcitvity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * The context must be an Activity, because it is cast to reach the layout inflater.
	 */
	public void showPasswordDialog(Context context) {
		this.loginName = SettingsStore.getInstance(context).getString("loginname");
		dialog = new AlertDialog.Builder(context).create();
		View businessIntroView = ((Activity)context).getLayoutInflater().inflate(R.layout.layout_lockset_dialog, null);
		dialog.setView(businessIntroView);
		dialog.show();

		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// After show, the content is replaced with a second inflated copy. The lookups below go
		// through the window, so they reach this displayed copy and not the view passed to
		// setView.
		dialog.getWindow().setContentView(((Activity)context).getLayoutInflater().inflate(R.layout.layout_lockset_dialog, null));

		TextView loginNameView = (TextView) window.findViewById(R.id.login_name);
		loginNameView.setText(loginName);

		View cancelView = window.findViewById(R.id.btn_cancel);
		cancelView.setOnClickListener(new DismissDialogClickListener(this));
		View passView = window.findViewById(R.id.btn_confirm);
		passView.setOnClickListener(new ConfirmPasswordClickListener(this, context));
	}

	public void setMessage(LockHintMessage2 hintMessage) {
		messageView.setText(hintMessage.textResId);
	}

	public void checkPattern(List<PatternCell> chosenPattern) {
		if(pattern.equals(chosenPattern)) {
			SettingsStore.getInstance(this).setBoolean("firstboot", true);
			SettingsStore.getInstance(this).setBoolean("LOGIN", false);
			// The fragment to restore is also reset and the lock flag is marked as set, so a later
			// instance starts in error-counting mode.
			SettingsStore.getInstance(this).setString(mobileNo, PackedStringCodec.encode(pattern));
			SettingsStore.getInstance(this).setString("curFragment", getString(R.string.nav_tabmorefragment));
			SettingsStore.getInstance(this).setInt("lockfalg", 100);
			patternView.clearPattern();
			this.finish();
		} else {
			patternView.setDisplayMode(PatternDisplayMode.Wrong);
			// This first clear runs after 800 ms. When errors are being counted, a further clear
			// or the lockout is posted after 2000 ms.
			patternView.postDelayed(clearPatternTask, 800L);
			if(lockFlag == 100) {
				if(chosenPattern.size() >= 4) {
					// 错误5次提此信息
					errorCount++;
					// Remaining tries are 5 minus the count. After the third error 2 remain; the
					// fifth error gives 0 and adds the lockout toast. Later errors give negative
					// values, which skip the message.
					int tryCount = 5 - errorCount; // 根据错误次数，计算剩余输入次数
					if(tryCount >= 0) {
						if(tryCount == 0) {
							AppLog.showShortToast(this, "您已5次输错密码，请30秒后再试");
						}
						messageView.setText("密码错误，还可以再输入" + tryCount + "次");
						// Opaque red in ARGB.
						messageView.setTextColor(0xFFFF0000);
						messageView.startAnimation(shakeAnimation);
					}
				} else {
					AppLog.showShortToast(this, "输入长度不够，请重试");
				}
				
				// 输错密码错误5次，锁定30秒
				if(errorCount >= 5) {
					handler.postDelayed(lockoutTask, 2000L);
				} else {
					patternView.postDelayed(clearPatternTask, 2000L);
				}
			} else {
				// Without a saved pattern, a mismatch only shows the confirm-failed hint and
				// nothing is counted.
				setMessage(LockHintMessage2.ConfirmWrong);
			}
		}
	}

	/**
	 * Built during construction with this activity, before onCreate runs. The listener is
	 * registered with the pattern view in onCreate.
	 */
	Runnable clearPatternTask = new ClearPatternRunnable(this);
	Runnable lockoutTask = new CountdownStartRunnable(this);

	protected PatternListener patternListener = new LockPatternListener(this);

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.reset_lockpwd: // 重新绘制手势密码，清除手势
			pattern = null;
			break;
		case R.id.verify_pw: // 密码验证
			showPasswordDialog(this);
			break;
		case R.id.login_with_pw: // 忘记手势密码
			openLogin();
			break;
		}
	}

	/**
	 * Time of the last back press that showed the exit hint, used for the double-press check.
	 */
	private long lastBackTime = 0;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With lockFlag 101, the first back press is consumed with a prompt to set a pattern. With
		// 100, a second press within 2000 ms exits: pressing at 0 ms and again at 1500 ms quits,
		// but a press at 2500 ms only shows the hint again and restarts the window.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && 101 == lockFlag) {
			AppLog.showShortToast(this, "请设置手势密码以便为您提供安全便捷的服务");
			return true;
		} else if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && 100 == lockFlag) {
			long currentTime = System.currentTimeMillis();
			if((currentTime - lastBackTime) > 2000) {
				AppLog.showShortToast(this, "再按一次退出程序");
				lastBackTime = currentTime;
			} else {
				// Before exiting, "LOGIN" is set to true, the project cache is cleared and the
				// main activity is finished. Then the process is ended.
				SettingsStore.getInstance(this).setBoolean("LOGIN", true);
				ProjectCache.getInstance().clear();
				MainActivity.finishActivity();
				finish();
				System.exit(0);
			}
			return true;
		}

		// Other keys, and back presses under other lock flags, get the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
