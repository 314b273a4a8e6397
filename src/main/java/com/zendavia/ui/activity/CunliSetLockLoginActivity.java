/*
 * Gesture lock screen that checks a drawn pattern against the one held in the pattern field. In
 * type 1 a match verifies the old pattern and readies the screen for a new one; otherwise a match
 * saves it. onCreate reads the mode from the "setshoushitype" extra and lockState from the
 * "lockfalg" preference, and binds patternListener, a PatternLockListener, to the view. On a
 * saving match, checkPattern stores the encoded pattern under the user's mobile number, finishes
 * the activity and logs in again with the stored account. With lockState 100, five counted wrong
 * patterns open the password dialog, whose listeners lead to loginWithPassword.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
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
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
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
import com.zendavia.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 设置手势密码界面
 */
public class CunliSetLockLoginActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * checkPattern calls equals on this field, so it must be set before the first check.
	 */
	protected List<PatternCell> pattern = null; // 设置密码存储变量
	/**
	 * Counted only when lockState is 100 and the wrong pattern has at least four cells.
	 */
	int errorCount = 0; // 密码错误次数
	private Handler handler = new Handler();

	private LockIndicator indicator; // 显示路径指示图
	/**
	 * Mode from the setshoushitype extra: 1 verifies before a reset, 2 shows a success toast after
	 * saving, and it stays -1 when there are no extras.
	 */
	int type = -1;
	LockPatternView patternView;
	protected TextView hintView; // 提示手势密码
	private TextView skipView;

	User currentUser;
	/**
	 * Static, so it outlives an instance; it is the preference key under which the encoded pattern
	 * is stored.
	 */
	static String currentMobileNo = "";
	Animation shakeAnimation;
	private long lastTime = 0;

	/**
	 * Filled from the stored user by loginWithSavedAccount.
	 */
	private String nickName;
	private String password;
	AlertDialog dialog;
	/**
	 * Points at the most recently created instance so the static logoutAndFinish can reach it.
	 */
	static Activity activityInstance;
	/**
	 * Read from the lockfalg preference. The value 100 selects the counted-retry branch in
	 * checkPattern, and a verified reset sets it to 101.
	 */
	int lockState;

	/**
	 * Does nothing when no instance exists or it is already finishing; otherwise it clears the
	 * LOGIN flag and finishes the activity.
	 */
	public static void logoutAndFinish() {
		if (activityInstance != null) {
			if (activityInstance.isFinishing()) {
				return;
			}
			SettingsStore.getInstance(activityInstance).setBoolean("LOGIN", false);
			activityInstance.finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppLog.logVerbose("手势密码创建");
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// The extra is cast to Integer and unboxed, so it must be present whenever any extras
			// are passed.
			type = (Integer) bundle.get("setshoushitype");
		}
		// 加载相关布局
		this.setTitle("身份确认");
		this.setContentLayout(R.layout.activity_set_lock_pass_gesture);
		this.setContentBackGround("#ff585b");

		activityInstance = this;
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
		DbManager dbManager = DbManager.open(this);
		this.currentUser = dbManager.getCurrentUser();
		// 绑邦所有控件
		indicator = (LockIndicator) this.findViewById(R.id.lock_indicator);
		patternView = (LockPatternView) this.findViewById(R.id.lockPatternView);
		hintView = (TextView) this.findViewById(R.id.hint_text);
		patternView.setOnPatternListener(patternListener);
		patternView.setTactileFeedbackEnabled(false);

		skipView = (TextView) findViewById(R.id.btn_help);
		skipView.setOnClickListener(this);

		if (type == 1) {
			setHint(LockHintMessage.YSshi);
		}
		// Without a current user, currentMobileNo keeps whatever an earlier instance left in it.
		if (currentUser != null) {
			currentMobileNo = currentUser.getMobileNo();
		}
		lockState = SettingsStore.getInstance(this).getInt("lockfalg");
	}

	// 手势状态监听
	protected PatternListener patternListener = new PatternLockListener(this);

	/**
	 * Checks the name and then the password for emptiness, then posts both to the login endpoint.
	 * LockPasswordLoginCallback receives both this activity and the caller's context.
	 */
	final void loginWithPassword(Context context, String password, String nickName) {
		if (StringUtils.isEmpty(nickName)) {
			AppLog.showShortToast(context, "请输入手机号/昵称");
			return;
		}

		if (StringUtils.isEmpty(password)) {
			AppLog.showShortToast(context, "请输入密码");
			return;
		}
		HashMap<String, String> postParams = new NullRemovingMap();
		postParams.put("laneUrl", "https://www.p2p-lending.example/invest/mobile/login.action");
		postParams.put("name", nickName);
		postParams.put("password", password);
		RequestHandler handler = RequestHandler.create(context);
		handler.fetch(postParams, false, new LockPasswordLoginCallback(this, context));
	}

	private void setIndicatorPath(String path) {
		indicator.setPath(path);
	}

	// 显示第一次绘制的手势路径
	void lockPsw(String path) {
		setIndicatorPath(path);
	}

	/**
	 * Clears the drawn pattern and sets the CheckState preference to true. It dereferences
	 * currentUser, so a stored user is required.
	 */
	Runnable retryTask = new Runnable() {
		public void run() {
			patternView.clearPattern();
			SettingsStore.getInstance(CunliSetLockLoginActivity.this).setBoolean("CheckState", true);
			AppLog.logVerbose("MobileNo-------" + currentUser.getMobileNo());
		}
	};

	// 弹出密码登录对话框
	public void showLockDialog(Context context) {
		// Restores full window alpha on activityInstance, then shows a centred, full-width dialog.
		// The content view is inflated again after show, which is why the buttons are looked up on
		// the window after setContentView.
		dialog = new AlertDialog.Builder(context).create();
		WindowManager.LayoutParams lp = ((Activity) activityInstance).getWindow().getAttributes();
		lp.alpha = 1.0f;
		((Activity) activityInstance).getWindow().setAttributes(lp);

		dialog.setView(((Activity) context).getLayoutInflater().inflate(R.layout.dialog_lock_pass_gesture, null));
		dialog.show();
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setContentView(((Activity) context).getLayoutInflater().inflate(R.layout.dialog_lock_pass_gesture, null));
		// 取消切换
		window.findViewById(R.id.btn_cancel).setOnClickListener(new CancelDialogListener(this));

		// 密码登录
		window.findViewById(R.id.btn_check).setOnClickListener(new PasswordVerifyListener(this, context));
		dialog.setOnDismissListener(new DialogDismissListener(this));
	}

	Runnable clearPatternTask = new Runnable() {

		public void run() {
			patternView.clearPattern();
		}
	};

	// 显示提示文字
	public void setHint(LockHintMessage message) {
		hintView.setText(message.messageId);
	}

	/**
	 * 验证手势
	 * 
	 * @param pattern
	 */
	public void checkPattern(List<PatternCell> pattern) {
		// List equality: the same cells in the same order.
		if (this.pattern.equals(pattern)) {
			if (type == 1) {
				setHint(LockHintMessage.Introduction_New);
				setTitle("重置手势密码");
				skipView.setVisibility(View.GONE);
				// Dropping the verified pattern and setting lockState to 101 leave the screen
				// ready to take a new pattern.
				this.pattern = null;// 清空用于存储第一次输入的数据data
				lockState = 101;

				patternView.clearPattern();
			} else {
				SettingsStore.getInstance(CunliSetLockLoginActivity.this).setBoolean("firstboot", true);
				SettingsStore.getInstance(CunliSetLockLoginActivity.this).setBoolean("LOGIN", false);
				// The pattern is stored encoded under the mobile number, and lockfalg becomes 100,
				// so later instances take the verification branch.
				SettingsStore.getInstance(CunliSetLockLoginActivity.this).setString(currentMobileNo, PackedStringCodec.encode(this.pattern));
				SettingsStore.getInstance(CunliSetLockLoginActivity.this).setString("curFragment", getString(R.string.home));
				SettingsStore.getInstance(CunliSetLockLoginActivity.this).setInt("lockfalg", 100);

				patternView.clearPattern();
				if (type == 2)
					AppLog.showShortToast(CunliSetLockLoginActivity.this, "修改手势密码成功");
				// The activity finishes before the background login is sent; loginWithSavedAccount
				// uses activityInstance as its context.
				logoutAndFinish();
				loginWithSavedAccount();
				AppLog.logVerbose("login存入值");
				SettingsStore.getInstance(activityInstance).setString("CheckFlag", "1");

			}

		} else {
			patternView.setDisplayMode(PatternDisplayMode.Wrong);
			// A counted error posts two clears: this one at 800 ms and another at 2000 ms below,
			// unless the dialog opens instead.
			patternView.postDelayed(clearPatternTask, 800);

			if (lockState == 100) {// 登录状态下验证手势

				// Patterns shorter than four cells are not counted as errors.
				if (pattern.size() >= 4) {// 设置手势密码出错次数
					errorCount++;
					// chance is the number of tries left. After the 3rd error it is 2; at the 5th
					// it is 0 and the re-login toast also appears. After that the hint is no
					// longer updated.
					int chance = (5 - errorCount);
					if (chance >= 0) {
						if (chance == 0) {
							AppLog.showShortToast(CunliSetLockLoginActivity.this, "您已5次输错密码，请重新登录");

						}

						hintView.setText("密码错误，还可以再输入" + chance + "次");
						hintView.setTextColor(Color.WHITE);
						hintView.startAnimation(shakeAnimation);
						VibrateUtil.vibrate2(activityInstance, 500);
					}

				} else {
					AppLog.showShortToast(CunliSetLockLoginActivity.this, "输入长度不够，请重试");
				}

				// From the fifth counted error on, every wrong pattern opens the password dialog.
				if (errorCount >= 5) {// 密码验证错误5次，弹出登录界面
					showLockDialog(CunliSetLockLoginActivity.this);
				} else {
					patternView.postDelayed(clearPatternTask, 2000);
				}

			} else {

				// Outside lockState 100, a mismatch only shows the confirm-wrong hint, with no
				// limit on attempts.
				hintView.setTextColor(Color.WHITE);
				setHint(LockHintMessage.ConfirmWrong);
				hintView.startAnimation(shakeAnimation);
				VibrateUtil.vibrate2(activityInstance, 500);
			}

		}
	}

	/**
	 * 使用已保存的账号登录
	 */
	private void loginWithSavedAccount() {
		// Posts the stored nickname and password to the login endpoint, and MainResponseCallback
		// handles the reply. With no stored user, the fields keep their previous values.
		DbManager dbManager = DbManager.open(activityInstance);
		User savedAccount = dbManager.getCurrentUser();
		if (savedAccount != null) {
			nickName = savedAccount.getNickName();
			password = savedAccount.getPassword();
		}
		HashMap<String, String> postParams = new NullRemovingMap();
		postParams.put("laneUrl", "https://www.p2p-lending.example/invest/mobile/login.action");
		postParams.put("name", nickName);
		postParams.put("password", password);
		RequestHandler handler = RequestHandler.create(activityInstance);
		handler.fetch(postParams, false, new MainResponseCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_help:
			// The help button switches to password login and clears the indicator path.
			showLockDialog(CunliSetLockLoginActivity.this);
			setIndicatorPath("");
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen through logoutAndFinish, which also clears the LOGIN flag,
		// instead of using the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			logoutAndFinish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
