/*
 * Base screen for the app's activities: onCreate inflates a shared frame with a title bar, left
 * and right buttons, a content container, a frame-animation view and a loading overlay, and
 * subclasses add their own layout to the container through setContentLayout after super.onCreate.
 * Each instance registers with ProjectCache on create and unregisters on destroy. Lifecycle
 * callbacks write flags into SettingsStore: LOGIN and lockLOGIN on resume, lockfalg and locktime
 * on stop, and onRestart may open CunliLockLoginActivity through toPsw. showloading and
 * stoploading drive the overlay through two posted Runnable tasks.
 */
package com.zendavia.ui.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.applib.controller.HXSDKHelper;
import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.global.AppSettings;
import com.zendavia.ui.activity.CunliLockLoginActivity;
import com.zendavia.ui.dao.User;
import com.zendavia.ui.view.AnimationImageView;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.DateUtils;
import com.zendavia.utils.SettingsStore;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class BaseActivity extends FragmentActivity {

	/**
	 * Package-private, like ll_loading_background and mAnimation, so HideLoadingTask and
	 * StartLoadingAnimTask in this package can reach them.
	 */
	LinearLayout ll_loading;
	LinearLayout ll_loading_background;
	private AnimationImageView imageView;
	private View contentView;
	private FrameLayout tab_bar;
	private LinearLayout ll_hot_anim_view;
	private LinearLayout layout_background;
	private LinearLayout ll_base_backGround;

	private LinearLayout btn_left;
	private TextView btn_right;
	private TextView tv_title;// 中间文字
	private LinearLayout content;

	/** 加载动画 */
	private ImageView mImageView;
	AnimationDrawable mAnimation;
	float x1 = 0;
	float x2 = 0;
	float y1 = 0;
	float y2 = 0;
	/**
	 * Optional callback, invoked once from onDestroy when non-null.
	 */
	private DismissListener dismissListener;

	/**
	 * Must run after setContentView(R.layout.ctivity_base); otherwise the lookups return null and
	 * the calls on mImageView below throw. The left button is made visible and wired to
	 * LoginBackListener here for every subclass.
	 */
	private void findViewById() {
		imageView = (AnimationImageView) this.findViewById(R.id.base_imageView);
		ll_hot_anim_view = (LinearLayout) this.findViewById(R.id.ll_hot_anim_view);
		layout_background = (LinearLayout) this.findViewById(R.id.layout_background);
		tab_bar = (FrameLayout) this.findViewById(R.id.tab_bar);
		ll_base_backGround = (LinearLayout) this.findViewById(R.id.ll_base_backGround);

		btn_left = (LinearLayout) this.findViewById(R.id.btn_left);
		btn_right = (TextView) this.findViewById(R.id.tv_right_main);
		tv_title = (TextView) this.findViewById(R.id.tv_title_main);
		content = (LinearLayout) findViewById(R.id.lyContent);

		ll_loading = (LinearLayout) findViewById(R.id.ll_loading);
		mImageView = (ImageView) findViewById(R.id.roate_img);

		// The animation resource is set as background first, so getBackground returns the
		// AnimationDrawable that showloading and stoploading start and stop.
		mImageView.setBackgroundResource(R.anim.loading_animation);

		mAnimation = (AnimationDrawable) mImageView.getBackground();

		ll_loading_background = (LinearLayout) findViewById(R.id.ll_loading_background);

		showbtn_left();
		getbtn_left().setOnClickListener(new LoginBackListener(this));

	}

	/**
	 * 以 RGB_565 格式解码资源图片，减少内存占用
	 * 
	 * @return Bitmap
	 */
	public static Bitmap readBitMap(Context context, int resId) {
		// RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888, so a 100x100 image decodes to
		// about 20,000 bytes instead of 40,000.
		Bitmap.Config config = Bitmap.Config.RGB_565;
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = config;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// 获取资源图片
		InputStream is = context.getResources().openRawResource(resId);

		return BitmapFactory.decodeStream(is, null, opt);
	}

	public void back(View v) {
		// Asks ProjectCache to finish all registered activities, not just this one; the View
		// parameter is ignored.
		ProjectCache.getInstance().finishAll();
	}

	public View getLyContentView() {
		return contentView;
	}

	public LinearLayout getbtn_left() {
		return btn_left;
	}

	public TextView getbtn_right() {
		return btn_right;

	}

	public void goneAnimView() {
		if (ll_hot_anim_view != null)
			ll_hot_anim_view.setVisibility(View.GONE);
	}

	public void goneImageView() {
		if (imageView != null)
			imageView.setVisibility(View.GONE);
	}

	public void gonelayout() {
		if (layout_background != null)
			layout_background.setVisibility(View.GONE);
	}

	/**
	 * Despite the name, makes the tab bar visible; setTitleAlpha is the call that hides it.
	 */
	public void hideTitleAlpha() {
		tab_bar.setVisibility(View.VISIBLE);
	}

	public void hideTitleView() {
		if (tv_title != null) {
			tv_title.setVisibility(View.GONE);
		}
	}

	public void hideWindowAlpha() {
		WindowManager.LayoutParams params2 = getWindow().getAttributes();
		params2.alpha = 1.0f;
		getWindow().setAttributes(params2);
	}

	public void hidebtn_left() {
		if (btn_left != null) {
			btn_left.setVisibility(View.GONE);
		}
	}

	public void hidebtn_right() {
		if (btn_right != null) {
			btn_right.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called right after super.onBackPressed finishes the activity, so this screen leaves with
		// push_left_out and no enter animation plays for the one beneath.
		overridePendingTransition(0, R.anim.push_left_out);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The frame layout must be set before findViewById binds its views and before any subclass
		// calls setContentLayout.
		setContentView(R.layout.ctivity_base);
		AppLog.logVerbose("base oncreate");
		findViewById();
		// Undone in onDestroy through onDestoryAll.
		ProjectCache.getInstance().addActivity(this);
	}

	public void onDestoryAll() {
		ProjectCache.getInstance().removeActivity(this);
	}

	@Override
	protected void onDestroy() {
		AppLog.logVerbose("base  ondestroy");
		super.onDestroy();
		// The dismiss listener runs before this activity is removed from ProjectCache.
		if (dismissListener != null)
			dismissListener.onDismiss();
		onDestoryAll();
		// The same lockfalg value is also written in onStop.
		SettingsStore.getInstance(this).setInt("lockfalg", 100);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event is handled; auto-repeats with a repeat count above zero
		// are ignored. LOGIN, set true in onResume, is cleared before finishing.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			SettingsStore.getInstance(this).setBoolean("LOGIN", false);
			finish();
		}

		return false;
	}

	@Override
	protected void onRestart() {
		AppLog.logVerbose("base onRestart");
		// toPsw runs before super.onRestart, so the lock screen is requested whenever a stopped
		// activity of this family comes back and toPsw's conditions hold.
		toPsw();
		super.onRestart();
	}

	@Override
	protected void onResume() {
		AppLog.logVerbose("base onResume");
		HXSDKHelper.getInstance().getNotifier().reset();
		// LOGIN stays true after any resume until onKeyDown or LoginBackListener clears it.
		SettingsStore.getInstance(this).setBoolean("LOGIN", true);
		SettingsStore.getInstance(this).setBoolean("lockLOGIN", false);
		super.onResume();
	}

	@Override
	protected void onStop() {
		AppLog.logVerbose("base onStop");
		SettingsStore.getInstance(this).setInt("lockfalg", 100);
		// Records when the activity stopped, alongside lockfalg, ahead of the
		// DateUtils.isLoginLocked check that toPsw makes on restart.
		SettingsStore.getInstance(this).setLong("locktime", DateUtils.currentMillis());
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		super.onStop();
	}

	// 返回手势密码界面
	private void toPsw() {
		AppLog.logVerbose("进入到手势密码方法");

		// Opens the database on each restart and uses only the first stored User; an empty table
		// leaves user null and nothing happens.
		DbManager manager = DbManager.open(this);
		List<User> users = manager.queryAll(User.class);
		User user = null;
		if (users.size() > 0) {
			user = users.get(0);
		}
		if (user != null) {
			// The user's mobile number is the SettingsStore key; a null value means nothing was
			// saved under it, and the lock screen is skipped.
			String username = SettingsStore.getInstance(this).getString(user.getMobileNo());
			AppLog.logVerbose("userName===" + username);
			if (username != null) {
				// All three checks must pass: a saved entry, AppSettings.isLoggedIn and
				// DateUtils.isLoginLocked; only then is CunliLockLoginActivity started on top of
				// this one.
				if (AppSettings.isLoggedIn) {
					AppLog.logVerbose("userName不等于null");
					if (DateUtils.isLoginLocked(BaseActivity.this)) {
						AppLog.logVerbose("去手势密码界面");
						Intent intent = new Intent(BaseActivity.this, CunliLockLoginActivity.class);
						startActivity(intent);
					}
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Records the touch-down point; the event is always passed on to super, so default
		// handling is unchanged.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			x1 = event.getX();
			y1 = event.getY();
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {

		}
		return super.onTouchEvent(event);
	}

	protected void returnImageView(ArrayList<Bitmap> bitmaps) {
		if (imageView != null) {
			imageView.setVisibility(View.VISIBLE);
			// Nothing happens when the frame has no base_imageView; otherwise the view is shown
			// before it gets the interval and bitmaps.
			imageView.setInterval(100);
			imageView.setArrayImageBitmaps(bitmaps);
		}
	}

	public void setContentBackGround(String color) {
		if (color != null) {
			// Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
			// IllegalArgumentException on anything else.
			ll_base_backGround.setBackgroundColor(Color.parseColor(color));
		}
	}

	public void setContentLayout(int layoutId) {
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the root's own layout params are dropped; the next lines
		// give it MATCH_PARENT in both directions.
		contentView = mInflater.inflate(layoutId, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		contentView.setLayoutParams(params);
		// Clearing the inflated root's background lets the color set by setContentBackGround on
		// ll_base_backGround show through.
		contentView.setBackgroundDrawable(null);
		// content is null if this runs before super.onCreate; the layout is then not added, though
		// contentView is still stored.
		if (content != null) {
			content.addView(contentView);
		}

	}

	public void setDismissListener(DismissListener listener) {
		dismissListener = listener;
	}

	/**
	 * Unlike the int overload, this does not store cview, so getLyContentView keeps returning the
	 * last inflated layout or null.
	 */
	public void setContentLayout(View cview) {
		if (content != null) {
			content.addView(cview);
		}

	}

	@Override
	public void setTitle(int id) {
		// Overrides Activity.setTitle to write into the title bar text view instead of the window
		// title; unlike the String overload it has no null check.
		tv_title.setText(this.getString(id));
	}

	public void setTitle(String str) {
		if (tv_title != null) {
			tv_title.setText(str);
		}

	}

	public void setTitleAlpha() {
		tab_bar.setVisibility(View.GONE);
	}

	public void setbtn_leftRes(int resId) {
		if (btn_left != null) {
			btn_left.setBackgroundResource(resId);
		}
	}

	public void setbtn_leftRes(Drawable drawable) {
		if (btn_left != null) {
			btn_left.setBackgroundDrawable(drawable);
		}
	}

	public void setbtn_rightRes(int resId) {
		if (btn_right != null) {
			btn_right.setBackgroundResource(resId);
		}
	}

	public void setbtn_rightRes(Drawable drawable) {
		if (btn_right != null) {
			btn_right.setBackgroundDrawable(drawable);
		}
	}

	public void showbtn_left() {
		if (btn_left != null) {
			btn_left.setVisibility(View.VISIBLE);
		}
	}

	public void showbtn_right() {
		if (btn_right != null) {
			btn_right.setVisibility(View.VISIBLE);
		}
	}

	public void showloading() {
		ll_loading.setVisibility(View.VISIBLE);
		ll_loading_background.setVisibility(View.VISIBLE);
		// Posting defers the animation start to the view's message queue instead of running it
		// inside this call.
		mImageView.post(new StartLoadingAnimTask(BaseActivity.this));
	}

	public void stoploading() {
		// The Handler binds to the calling thread's Looper, so this must be called from a thread
		// that has one, normally the main thread; the overlay stays up 1000 ms longer before
		// HideLoadingTask hides it.
		new Handler().postDelayed(new HideLoadingTask(BaseActivity.this), 1000);
	}

	protected void visibleAnimView() {
		if (ll_hot_anim_view != null)
			ll_hot_anim_view.setVisibility(View.VISIBLE);
	}

	protected void visiblelayout() {
		if (layout_background != null)
			layout_background.setVisibility(View.VISIBLE);
	}

	public void windowAlpha() {
		WindowManager.LayoutParams params2 = getWindow().getAttributes();
		params2.alpha = 0.8f;
		getWindow().setAttributes(params2);
	}

}
