/*
 * Hosts the app's three-tab home screen and its lock flow. onCreate starts a version check and
 * push setup, builds the tab buttons, overlay views and gesture-lock check, then adds the home and
 * project fragments. Tabs swap by hiding and showing entries of a fixed fragment array. Each
 * onResume resends stored credentials through autoLogin and reads SettingsStore flags (CheckFlag
 * with refund, MENTION, KQURL) to play one-shot frame animations that posted tasks later hide.
 * onStop, onDestroy and exitApp set the stored LOGIN flag, which checkLockState requires on the
 * next create or restart before it opens the lock setup or lock login screen.
 */
package com.zendavia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zendavia.db.DbManager;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.global.AppSettings;
import com.zendavia.ui.activity.CunliLockLoginActivity;
import com.zendavia.ui.activity.CunliLockSetupActivity;
import com.zendavia.ui.activity.CunliLoginAcitvity;
import com.zendavia.ui.fragment.AccountFragment;
import com.zendavia.ui.fragment.HomeFragment;
import com.zendavia.ui.fragment.HotProjectFragment;
import com.zendavia.ui.dao.User;
import com.zendavia.ui.view.AnimationImageView;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.DateUtils;
import com.zendavia.utils.DensityUtils;
import com.zendavia.utils.SettingsStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends FragmentActivity {
	private HomeFragment homeFragment;
	private HotProjectFragment messageFragment;
	private AccountFragment mineFragment;
	/**
	 * Index into fragments and tabButtons; it starts at 0, matching the home fragment shown in
	 * onCreate.
	 */
	private int currentTab;// 当前Tab页面索引
	/**
	 * Set by onTabClicked from the view id; an id outside the three tabs leaves the previous value
	 * in place.
	 */
	private int clickedTab;//点击的tab
	private Button[] tabButtons;
	/**
	 * The order home, project, account must match tabButtons and the indexes 0 to 2 used by
	 * onTabClicked and the IndexId extra.
	 */
	private Fragment[] fragments;
	private SettingsStore sharedPrefs;
	/**
	 * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
	 * exits.
	 */
	private long lastBackPressTime = 0;
	/**
	 * Static reference to the latest MainActivity, set in onCreate and read by the callbacks, the
	 * posted tasks and finishActivity.
	 */
	static Context activityContext;
	/**
	 * These four views are package-private because the Hide and Reward tasks change their
	 * visibility directly; onCreate looks them up after setContentView.
	 */
	LinearLayout overlayTop;
	LinearLayout overlayBottom;
	AnimationImageView animationView;
	TextView messageText;

	/**
	 * A new player is created on each playRewardAnimation call.
	 */
	private MediaPlayer mediaPlayer;

	/**
	 * The call order matters: activityContext is read by initTabs and checkLockState, and the view
	 * lookups need the layout set first.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before anything else, because initTabs and checkLockState below pass
		// activityContext to other code.
		activityContext = this;
		checkVersion();
		initJPush();
		// initTabs and the findViewById calls depend on this layout, so they must follow it.
		setContentView(R.layout.activity_main);
		initTabs();
		
		overlayTop = (LinearLayout) findViewById(R.id.overlay_top);
		overlayBottom = (LinearLayout) findViewById(R.id.overlay_bottom);
		animationView = (AnimationImageView) findViewById(R.id.cunli_caijing_animation);
		messageText = (TextView) findViewById(R.id.cunli_caijing_animation_txt);

		sharedPrefs = SettingsStore.getInstance(this);
		
		//判断手势密码锁屏状态
        checkLockState();
        sharedPrefs.setInt("BOTEEMTYPE", R.id.main_tabs_home);

		AppLog.logVerbose("mainActivity  Oncreate");
		homeFragment = new HomeFragment();
		messageFragment = new HotProjectFragment();
		mineFragment = new AccountFragment();
		// The account fragment is not added here; switchTab and onTabClicked add it the first time
		// it is selected, using isAdded.
		fragments = new Fragment[] { homeFragment, messageFragment, mineFragment };
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Both fragments share main_content, and the project fragment is added hidden, so
		// switching to it only toggles visibility.
		transaction.add(R.id.main_content, homeFragment)
				.add(R.id.main_content, messageFragment).hide(messageFragment)
				.show(homeFragment).commit();
	}

	/**
	 * Decodes a raw resource as RGB_565, two bytes per pixel instead of four for ARGB_8888. For
	 * example, a 200 by 200 frame takes 80,000 bytes instead of 160,000. The purgeable and
	 * input-shareable options are set as well.
	 */
	public static Bitmap loadBitmap(Context context, int resId) {
        Bitmap.Config imageConfig = Bitmap.Config.RGB_565;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = imageConfig;
        options.inPurgeable = true;
        options.inInputShareable = true;

        return BitmapFactory.decodeStream(context.getResources()
                .openRawResource(resId), null, options);
    }
	
	/**
	 * Finishes the most recent MainActivity unless it is already finishing; before the first
	 * onCreate, activityContext is null and nothing happens.
	 */
	public static void finishActivity() {
		if (activityContext != null && !((Activity) activityContext).isFinishing()) {
			((Activity) activityContext).finish();
		}
	}

	/**
	 * 初始化JPush
	 */
	private void initJPush() {
		/* 初始化极光推送 */
		JPushInterface.init(getApplicationContext());
	}

	/**
	 * 初始化标签
	 */
	private void initTabs() {
		tabButtons = new Button[3];
		Button homeButton = (Button) findViewById(R.id.main_tabs_home);
		Drawable br = getResources().getDrawable(R.drawable.app_tab_selector_home);
        // setCompoundDrawables draws with the drawable's own bounds, so each icon is given
        // explicit 25 dp bounds converted to pixels.
        br.setBounds(0, 0, DensityUtils.dpToPx(activityContext, 25.0F), DensityUtils.dpToPx(activityContext, 25.0F));
		homeButton.setCompoundDrawables(null, br, null,null);
		Button messageButton = (Button) findViewById(R.id.main_tabs_message);
		Drawable borrow = getResources().getDrawable(R.drawable.tab_borrow);
        borrow.setBounds(0, 0, DensityUtils.dpToPx(activityContext, 25.0F), DensityUtils.dpToPx(activityContext, 25.0F));
        messageButton.setCompoundDrawables(null, borrow, null,null);
		Button mineButton = (Button) findViewById(R.id.main_tabs_mine);
		Drawable mine = getResources().getDrawable(R.drawable.tab_mine);
        mine.setBounds(0, 0, DensityUtils.dpToPx(activityContext, 25.0F), DensityUtils.dpToPx(activityContext, 25.0F));
        mineButton.setCompoundDrawables(null, mine, null,null);
		// Array slots fix the tab indexes: 0 home, 1 message, 2 mine.
		tabButtons[0] = homeButton;
		tabButtons[1] = messageButton;
		tabButtons[2] = mineButton;

		// Home starts selected, matching currentTab 0 and the fragment shown in onCreate.
		tabButtons[0].setSelected(true);
		setTitle("消息");
		registerForContextMenu(tabButtons[1]);
	}
	
	
	//checkLockState 判断手势密码锁屏状态
		private void checkLockState(){
	        // Routing happens only when a user is stored, AppSettings.isLoggedIn is true and LOGIN
	        // is set. With no gesture password saved, the lock setup screen opens with
	        // setshoushitype 1; otherwise the lock login screen opens when DateUtils.isLoginLocked
	        // returns true.
	        User user = null;
	        user = DbManager.open(this).getCurrentUser();
			
			// isLoggedIn is refreshed from storage even when no user is stored, so onTabClicked
			// sees the persisted value.
			AppSettings.isLoggedIn = SettingsStore.getInstance(this).getBoolean(AppSettings.loginFlagKey);
			if(user != null){
				String userName = user.getMobileNo();
		        if(user != null){
		        	// The gesture password is looked up with the user's mobile number as its key.
		        	String toPsw=SettingsStore.getInstance(this).getString(userName);
			        AppLog.logVerbose("toPsw=======" + (toPsw != null && !"".equals(toPsw)));
		        		if(AppSettings.isLoggedIn && SettingsStore.getInstance(activityContext).getBoolean("LOGIN")){
		        			if(toPsw ==null || "".equals(toPsw)){
		        				AppLog.logVerbose("1================================");
		        			// lockfalg gets 0x65 on the setup path and 0x64 on the lock-login
		        			// path; onStop and onDestroy also write 0x64.
		        			SettingsStore.getInstance(activityContext).setInt("lockfalg", 0x65);
		        			Intent intenSetPatternActivity = new Intent(activityContext,
		        					CunliLockSetupActivity.class);
		        			intenSetPatternActivity.putExtra("setshoushitype", 1);
		        			startActivity(intenSetPatternActivity);
		        			}else{
		        				AppLog.logVerbose("2================================" + DateUtils.isLoginLocked(this));
				        		//判断登录是够锁屏
				        		if(DateUtils.isLoginLocked(this)){
				        			SettingsStore.getInstance(activityContext).setInt("lockfalg", 0x64);
				    				startActivity(new Intent(activityContext, CunliLockLoginActivity.class));
				    				AppLog.logVerbose("DateUtil.getLock(this)===" + DateUtils.isLoginLocked(this));
				                }else{
				                	AppLog.logVerbose("DateUtil.getLock(this)===" + DateUtils.isLoginLocked(this));
				                }
			        	   }
		        		}	
		        }
		    }
		}
		
		/**
		 * 退出程序
		 */
		private void exitApp() {
			// Sets lockLOGIN and LOGIN before finishing, so the next launch's checkLockState finds
			// LOGIN set; System.exit then ends the process.
			SettingsStore.getInstance(this).setBoolean("lockLOGIN", true);
			SettingsStore.getInstance(this).setBoolean("LOGIN", true);
			this.finish();
			System.exit(0);

		}
	
	User		user;
	private  String		nickName;
	private  String		password;

	/**
	 * 自动登录
	 */
	private void autoLogin() {
		// Runs on every onResume. When the stored user has both a nickname and a password, it
		// posts them to the login action, and LoginCallback then refreshes activity.user and the
		// saved login data.
		user = DbManager.open(activityContext).getCurrentUser();
		if (user != null) {
			nickName = user.getNickName();
			password = user.getPassword();
			if (nickName != null && password != null) {
				// The endpoint goes in the same map as the form fields, under laneUrl.
				HashMap<String, String> map = new NullRemovingMap();
				map.put("laneUrl", "https://www.lending-portal.example/invest/mobile/login.action");
				map.put("name", nickName);
				map.put("password", password);
				RequestHandler.create(activityContext).fetch(map, false, new LoginCallback(this));
			}
		}
	}

	/**
	 * 版本检测
	 */
	public void checkVersion() {
		// Runs from onCreate before the layout is set; VersionCheckCallback handles the response
		// and may show the update dialog.
		HashMap<String, String> map = new NullRemovingMap();
		map.put("laneUrl", "https://www.lending-portal.example/invest/mobile/checkversion.action");
		RequestHandler.create(this).fetch(map, false, new VersionCheckCallback(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press, or one more than 2000 ms after the last, shows a toast and records
		// the time. For example, presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms
		// only toast twice. Returning true consumes the key, so the default handling does not
		// finish the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				AppLog.showShortToast(MainActivity.this, "再按一次退出程序");
				lastBackPressTime = System.currentTimeMillis();
			} else {
				exitApp();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 切换Tab
	 * 
	 * @param tabIndex
	 *        点击页面索引
	 */
	public void switchTab(int tabIndex) {
		// tabIndex must be 0 to 2. Fragments are hidden and shown rather than replaced, so their
		// state is kept, and a fragment that is not yet added is added on first display.
		if (currentTab != tabIndex) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.hide(fragments[currentTab]);
			if (!fragments[tabIndex].isAdded()) {
				fragmentTransaction.add(R.id.main_content, fragments[tabIndex]);
			}
			fragmentTransaction.show(fragments[tabIndex]).commit();
		}
		// Button selection is updated even when the tab does not change.
		tabButtons[currentTab].setSelected(false);// 更新按钮状态
		tabButtons[tabIndex].setSelected(true);

		currentTab = tabIndex;// 更新选项卡所在页面索引
	}

	/**
	 * 首先保存本地数据
	 * 
	 * @param login
	 */
	protected void saveLoginInfo(User login) {
		/** 本地保存登录信息 **/
		DbManager.open(activityContext).saveUser(login);
		

		// Besides the database record, the name, phone, avatar URL and Ifshiming are copied into
		// SettingsStore; LoginImage keeps its earlier value when the URL is null.
		SettingsStore.getInstance(activityContext).setString("LoginUserName", login.getNickName());
		SettingsStore.getInstance(activityContext).setString("LoginPhoneNum", login.getMobileNo());
		if (login.getUrl() != null) {
			SettingsStore.getInstance(activityContext).setString("LoginImage", login.getUrl());
		}
		SettingsStore.getInstance(activityContext).setString("Ifshiming", String.valueOf(login.getIfshiming()));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// getIntent()获取的是启动Activity时的intent,即MainActivity第一次启动时传给他的intent,提取其需要的信息则可。
		// setIntent()则是将我们在MainActivity运行时所得到的最新返回intent重新设置给MainActivity,即重新给定MainActivity
		// 一个intent值。下面这个intent，也是我们自己获取其需要的信息而已。
		AppLog.logVerbose("MainActivity++++++++onNewIntent==");
		setIntent(intent);
		String indexId = intent.getStringExtra("IndexId");
		AppLog.logVerbose("IndexId======" + indexId);
		// IndexId holds the tab index as a string, so "2" selects the account tab; a non-numeric
		// value throws NumberFormatException. This path does not apply the login check that
		// onTabClicked does.
		if (indexId != null) {
			switchTab(Integer.parseInt(indexId));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		AppLog.logVerbose("MainActivity =================   onResume");
		// lockLOGIN is cleared while this screen is in front; onDestroy and exitApp set it back to
		// true.
		SettingsStore.getInstance(this).setBoolean("lockLOGIN", false);
		autoLogin();
		String checkFlag = SettingsStore.getInstance(activityContext).getString("CheckFlag");
		String refund = SettingsStore.getInstance(activityContext).getString("refund");
		AppLog.logVerbose("=====checkFlag===" + checkFlag + "=======refund===" + refund);
		
		// The reward animation needs CheckFlag and refund both equal to "1"; it starts 400 ms
		// later through RewardAnimationTask, which resets refund.
		if (checkFlag != null && refund != null) {

			if (checkFlag.equals("1") && refund.equals("1")) {
				Handler handler = new Handler();
				Runnable r = new RewardAnimationTask(this);
				handler.postDelayed(r, 400);

			}
		}
		// CheckFlag is reset on every resume, whether or not the animation was scheduled.
		SettingsStore.getInstance(activityContext).setString("CheckFlag", "0");

		//提现动画
		String checkFlagtx = SettingsStore.getInstance(activityContext).getString(
				"MENTION");
		// MENTION "1" shows five frames at 100 ms each, which HideMentionTask hides after 1500 ms;
		// MENTION is then reset to "0" so this plays once.
		if (checkFlagtx != null) {
			if (checkFlagtx.equals("1")) {
				animationView.setVisibility(View.VISIBLE);
				overlayTop.setVisibility(View.VISIBLE);
				overlayBottom.setVisibility(View.VISIBLE);
				messageText.setVisibility(View.VISIBLE);
				messageText.setText("提现成功,记得回来呦~");
				ArrayList<Bitmap> bs = new ArrayList<Bitmap>();
				bs.add(loadBitmap(activityContext, R.drawable.bolo6_01));
				bs.add(loadBitmap(activityContext, R.drawable.bolo6_02));
				bs.add(loadBitmap(activityContext, R.drawable.bolo6_03));
				bs.add(loadBitmap(activityContext, R.drawable.bolo6_04));
				bs.add(loadBitmap(activityContext, R.drawable.bolo6_05));

				animationView.setInterval(100);
				animationView.setArrayImageBitmaps(bs);
				Handler handlertx = new Handler();
				Runnable r = new HideMentionTask(this);
				handlertx.postDelayed(r, 1500);

				SettingsStore.getInstance(activityContext).setString("MENTION",
						"0");
			}
		}
		
		//充值动画
				String checkFlagcz = SettingsStore.getInstance(activityContext).getString(
						"KQURL");
				// KQURL works the same way, with four frames and HideRechargeTask. If MENTION was
				// also "1", this branch replaces the caption and frames, and both hide tasks fire.
				if (checkFlagcz != null) {
					if (checkFlagcz.equals("1")) {
						animationView.setVisibility(View.VISIBLE);
						overlayTop.setVisibility(View.VISIBLE);
						overlayBottom.setVisibility(View.VISIBLE);
						messageText.setVisibility(View.VISIBLE);
			messageText.setText("充值成功,棒棒哒~");
			ArrayList<Bitmap> bs = new ArrayList<Bitmap>();
			bs.add(loadBitmap(activityContext, R.drawable.bolo5_01));
			
			bs.add(loadBitmap(activityContext, R.drawable.bolo5_02));
			bs.add(loadBitmap(activityContext, R.drawable.bolo5_03));
			bs.add(loadBitmap(activityContext, R.drawable.bolo5_04));

			animationView.setInterval(100);
			animationView.setArrayImageBitmaps(bs);
			Handler handlerczz = new Handler();
			Runnable r = new HideRechargeTask(this);
			handlerczz.postDelayed(r, 1500);
			SettingsStore.getInstance(activityContext).setString("KQURL",
					"0");
		}
		}
	}

	@Override
	protected void onRestart() {
		AppLog.logVerbose("MainActivity =================  onRestart");
		// Re-runs the lock check before super.onRestart, reading the LOGIN value that onStop
		// stored.
		checkLockState();
		super.onRestart();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	/**
	 * 应用被覆盖时，加锁
	 */
	@Override
	protected void onStop() {
		AppLog.logVerbose("MainActivity =================  onStop");
		//应用加锁并存储锁屏时间
			SettingsStore.getInstance(this).setInt("lockfalg", 0x64);
			SettingsStore.getInstance(this).setLong("locktime", DateUtils.currentMillis());
			SettingsStore.getInstance(this).setBoolean("LOGIN", true);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Writes the same LOGIN and lockLOGIN values as exitApp, along with lockfalg 0x64.
		SettingsStore.getInstance(this).setBoolean("LOGIN", true);
		SettingsStore.getInstance(this).setInt("lockfalg", 0x64);
		SettingsStore.getInstance(this).setBoolean("lockLOGIN", true);

		AppLog.logVerbose("MainActivity =================  onDestroy");
		super.onDestroy();
	}

	protected void playRewardAnimation() {

		
		// openFd describes a region of the packaged file, so the start offset and length are
		// passed to setDataSource with the descriptor.
		AssetManager assetManager = getApplicationContext().getAssets();
		AssetFileDescriptor afd = null;
		try {
			afd = assetManager.openFd("music.mp3");
		} catch (IOException e1) {
			e1.printStackTrace();
		}


		// prepare runs synchronously on this thread before start is reached.
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			mediaPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		animationView.setVisibility(View.VISIBLE);
		overlayTop.setVisibility(View.VISIBLE);
		overlayBottom.setVisibility(View.VISIBLE);
		messageText.setVisibility(View.VISIBLE);
		messageText.setText("收益到账,继续努力哦~");
		// Eleven frames at 100 ms span 1100 ms, which fits within the 1500 ms before
		// HideAnimationTask hides the views.
		ArrayList<Bitmap> bs = new ArrayList<Bitmap>();
		bs.add(loadBitmap(getApplicationContext(), R.drawable.bolo1_01));
		
		bs.add(loadBitmap(getApplicationContext(), R.drawable.bolo1_03));
		bs.add(loadBitmap(getApplicationContext(), R.drawable.bolo1_04));
		bs.add(loadBitmap(getApplicationContext(), R.drawable.bolo1_05));
		bs.add(loadBitmap(getApplicationContext(), R.drawable.bolo1_06));
		bs.add(loadBitmap(getApplicationContext(), R.drawable.bolo1_07));
		bs.add(loadBitmap(getApplicationContext(), R.drawable.bolo1_08));
		bs.add(loadBitmap(getApplicationContext(), R.drawable.bolo1_09));
		bs.add(loadBitmap(getApplicationContext(), R.drawable.bolo1_10));
		bs.add(loadBitmap(getApplicationContext(), R.drawable.bolo1_02));
		bs.add(loadBitmap(getApplicationContext(), R.drawable.cunli_read_plus3_3));
		

		animationView.setInterval(100);
		animationView.setArrayImageBitmaps(bs);
		// A freshly prepared player is not playing, so this normally takes the start branch.
		if(mediaPlayer.isPlaying()){
			mediaPlayer.stop();
		}else{
			mediaPlayer.start();
		}
		Handler h = new Handler();
		Runnable r = new HideAnimationTask(this);
		h.postDelayed(r, 1500);
	}
	
	/**
	 * Click handler for the three tab buttons. It maps the view id to an index, then repeats
	 * switchTab's hide and show steps.
	 */
	public void onTabClicked(View view) {
		switch (view.getId()) {

		case R.id.main_tabs_home:
			clickedTab = 0;
			break;
		case R.id.main_tabs_message:
			clickedTab = 1;
			break;
		case R.id.main_tabs_mine:
			clickedTab = 2;
			break;
		default:
			break;
		}
		// The account tab requires login. When AppSettings.isLoggedIn is false, the login screen
		// opens and the current tab and button selection stay unchanged.
		if (clickedTab == 2 && !AppSettings.isLoggedIn) {
			startActivity(new Intent(activityContext, CunliLoginAcitvity.class));
		} else {
			if (currentTab != clickedTab) {
				FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
				fragmentTransaction.hide(fragments[currentTab]);
				if (!fragments[clickedTab].isAdded()) {
					fragmentTransaction.add(R.id.main_content, fragments[clickedTab]);
				}
				fragmentTransaction.show(fragments[clickedTab]).commit();
			}
			tabButtons[currentTab].setSelected(false);
			tabButtons[clickedTab].setSelected(true);

			currentTab = clickedTab;
		}
	}
}
