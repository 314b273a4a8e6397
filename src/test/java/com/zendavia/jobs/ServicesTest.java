/*
 * Drives each service of the app from launch through AppHost against the test server, and asserts
 * on what the user sees: dialogs, toasts, loaded web pages, started intents and stored settings.
 * The static helpers are shared with other test classes: some find and tap views, some read the
 * intents the app handed to the system, and some feed the scanner a QR code as a camera preview
 * frame. The camera helpers need cameraOn to have reported the surface before show reads the
 * camera manager's resolution and camera. Tests that change the server's version restore it in a
 * finally block, so the next test sees an up-to-date app.
 */
package com.zendavia.jobs;

import static com.zendavia.jobs.InvestTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zendavia.AppHost;
import com.zendavia.MainActivity;
import com.zendavia.R;
import com.zendavia.testing.Accounts;
import com.zendavia.testing.ServerHelper;
import com.zendavia.ui.activity.AccessPhoneCodeActivity;
import com.zendavia.ui.activity.CaptureActivity;
import com.zendavia.ui.activity.CunliAboutCunliNetActivity;
import com.zendavia.ui.activity.CunliActivityListWebActivity;
import com.zendavia.ui.activity.CunliHDWebActivity;
import com.zendavia.ui.activity.CunliJPushWebActivity;
import com.zendavia.ui.activity.CunliKnowCunliWebActivity;
import com.zendavia.ui.activity.CunliListDetailsActivity;
import com.zendavia.ui.activity.CunliLoginAcitvity;
import com.zendavia.ui.activity.CunliMoreActivity;
import com.zendavia.ui.activity.CunliOnlineTalkActivity;
import com.zendavia.ui.activity.CunliQuestionListActivity;
import com.zendavia.ui.activity.CunliQuestionListWebActivity;
import com.zendavia.ui.activity.CunliSearchQuestionListActivity;
import com.zendavia.ui.activity.CunliSettingActivity;
import com.zendavia.ui.activity.CunliTtyListDetailsActivity;
import com.zendavia.ui.activity.ListDetailsActivity;
import com.zendavia.ui.activity.RegisteredAcitvity;
import com.zendavia.ui.activity.ResultActivity;
import com.zendavia.ui.view.ViewFlow;
import com.zendavia.utils.SettingsStore;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The platform's services, each from the program's start: update check, QR web login, share, promotions, help,
 * about pages, settings, push, sales chat, campaign page and links, success animations.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

	/** The device plays any sound it is given. */
	@Before
	public void anySoundPlays() {
		// Gives every data source a 3000 ms duration and no preparation delay, so whatever sound a
		// screen sets on its MediaPlayer can be prepared and played under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
	}

	// ---------------------------------------------------------------- what the user does and sees

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The intent the app last handed to the system (the host starts only the app's own screens). */
	static Intent lastStarted() {
		// Peeks without removing the intent, so calling this twice in a row, as the tests do for
		// action and then data, reads the same intent both times.
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}

	/** Taps the row at the position of the list (or grid) with the id. */
	static Activity tap(AppHost host, int listId, int position) {
		AdapterView<?> list = host.current().findViewById(listId);
		// getChildAt counts only the children on screen, so the adapter position is shifted by the
		// first visible position. With row 8 and first visible 0, child 8 is used; if the row is
		// scrolled off, the child is null.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
		// Lets the host run what the click posted, and returns the activity then in front.
		return host.run(0);
	}

	/** The view showing the text, inside root (null if none). */
	static View find(View root, String text) {
		// Matches only the exact full text. The search is depth-first and returns the first match
		// in child order.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		// The loop condition doubles as the type check, so a leaf view that is not a group ends
		// the search here.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = find(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static View find(Dialog dialog, String text) {
		// Searching from the decor view covers the dialog's title, message and buttons alike.
		return find(dialog.getWindow().getDecorView(), text);
	}

	/** A finger's tap on the view. */
	static void touch(View view) {
		// Down and up share one timestamp and hit the view's centre, which makes a tap with no
		// movement and no long-press time.
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
			view.dispatchTouchEvent(event);
			// Each event goes back to the pool once it has been dispatched, so it must not be used
			// after this.
			event.recycle();
		}
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String page(Activity activity, int webViewId) {
		// Reads the URL the WebView was last asked to load, not a page that was rendered.
		return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
	}

	static String sharedText() {
		Intent chooser = lastStarted();
		// Sharing goes through a chooser, so the text is read from the intent wrapped inside it.
		// The assertion fails the test if the last intent started was not a chooser.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	static String get(String url) throws Exception {
		// Reads the whole body as UTF-8 and closes the stream even when the read fails.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The user's pause between two taps: the app tells a repeated tap by the wall clock (500 ms). */
	static void pause() {
		try {
			// A real sleep is needed because the app reads the wall clock, which the host's own
			// run(ms) does not appear to advance. An interrupt fails the test.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Home menu item 8 opens More. */
	static Activity more(AppHost host) {
		return tap(host, R.id.menu_grid, 8);
	}

	// ---------------------------------------------------------------- the device's camera

	/** The camera's surface comes up, as the device reports it. */
	static CaptureActivity cameraOn(Activity capture) {
		SurfaceView surface = capture.findViewById(R.id.capture_preview_surface_view_xml_id);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			// Calls surfaceCreated on every registered callback, as the device does when the
			// surface appears. Until this runs, the helpers that reach the camera are not used.
			callback.surfaceCreated(holder);
		}
		return (CaptureActivity) capture;
	}

	static Camera camera(CaptureActivity capture) {
		// The camera is read from the manager's private field "camera", so renaming that field
		// breaks this helper.
		return ReflectionHelpers.getField(capture.getCameraManager(), "camera");
	}

	/** The camera shows it a QR code of the text: a preview frame (luminance bytes of the camera's resolution). */
	static void show(CaptureActivity capture, String text) throws Exception {
		Point size = capture.getCameraManager().getCameraResolution();
		BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 140, 140);
		// The frame has a luminance plane of width × height bytes, followed by half as many bytes
		// of colour data. At 640×480 that is 460800 bytes, and the code centres at left 250 and
		// top 170.
		byte[] frame = new byte[size.x * size.y * 3 / 2];
		// The frame starts all white, so only the QR modules written below come out dark.
		Arrays.fill(frame, (byte) 255);
		int left = (size.x - qr.getWidth()) / 2;
		int top = (size.y - qr.getHeight()) / 2;
		for (int y = 0; y < qr.getHeight(); y++) {
			for (int x = 0; x < qr.getWidth(); x++) {
				if (qr.get(x, y)) {
					// A dark module gets luminance 0 at row-major index row × width + column. This
					// index stays inside the luminance plane only while the resolution is at least
					// 140 in each direction.
					frame[(top + y) * size.x + left + x] = 0;
				}
			}
		}
		// The shadow camera hands the frame to the preview callback the scanner registered, as one
		// live preview frame.
		shadowOf(camera(capture)).invokePreviewCallback(frame);
	}

	/** The QR code a web page shows for logging in. */
	static String webLoginQr() throws Exception {
		String page = get("http://www.lending.example/invest/qrlogin.action");
		// The opening tag is 14 characters long, so the code starts right after it and runs to the
		// first closing tag. If either tag is missing, indexOf gives -1 and the substring is wrong
		// or throws.
		return page.substring(page.indexOf("<code id=\"qr\">") + 14, page.indexOf("</code>"));
	}

	// ---------------------------------------------------------------- jobs

	@Test
	public void newerVersionIsOfferedOnStartAndInAbout() {
		ServerHelper.start();
		// Version 2 is newer than versionCode 1 and the second argument 0 gives the plain update
		// prompt, so the dialog appears on launch.
		ServerHelper.setVersion("2", 0);
		try {
			AppHost host = new AppHost();
			Activity main = host.launchToTabs();
			Dialog update = ShadowDialog.getLatestDialog();
			assertTrue(update.isShowing());
			assertNotNull(find(update, "检测到新版本,是否更新版本？"));
			find(update, "确认下载").performClick();
			assertEquals(Intent.ACTION_VIEW, lastStarted().getAction());
			assertEquals("http://www.lending.example/invest/download.action", lastStarted().getDataString());
			// Unlike the forced prompt, the plain one closes after the download tap, and the main
			// screen stays in front.
			assertFalse(update.isShowing());
			assertTrue(host.run(0) == main);

			more(host);
			host.click(R.id.setting_layout);
			Activity about = host.click(R.id.aboutLayout);
			assertTrue(about instanceof CunliAboutCunliNetActivity);
			// About reads the same server state, so it shows the new-version text instead of the
			// up-to-date text.
			assertEquals("已有新版本，请下载", text(about, R.id.cunli_update_version_xml_id));
			host.click(R.id.cunli_update_xml_id);
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			find(ShadowDialog.getLatestDialog(), "取消").performClick();
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			ServerHelper.setVersion("1", 0);
		}
	}

	@Test
	public void scannedQrCodeLogsTheWebPageIn() throws Exception {
		Accounts user = Accounts.register();
		AppHost host = user.signedIn();
		String qr = webLoginQr();
		CaptureActivity capture = cameraOn(host.click(R.id.home_iv_scan));
		Point size = capture.getCameraManager().getCameraResolution();
		// The rectangle uses size.y as its width and size.x as its height, so the framing rect
		// must fit the resolution with its axes swapped.
		assertTrue(new Rect(0, 0, size.y, size.x).contains(capture.getFramingRect())); // the scan area, in the camera's image
		host.click(R.id.capture_activity_image_button_xml_id);
		// The image button turns on the torch through the camera's parameters.
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera(capture).getParameters().getFlashMode());

		show(capture, qr);
		Activity result = host.await(() -> host.current() instanceof ResultActivity);
		// A decoded code vibrates the device for 200 ms, closes the scanner and opens the result
		// screen with confirm shown.
		assertEquals(200, shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertTrue(capture.isDestroyed());
		assertEquals(View.VISIBLE, result.findViewById(R.id.btn_confirm).getVisibility());
		// The fetched QR URL shows the scanned state before confirming and the logged-in nick
		// after confirming, both read from the server's own page.
		assertTrue(get(qr).contains("已扫描，请在客户端确认"));
		assertTrue(host.click(R.id.btn_confirm) instanceof MainActivity);
		assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
		assertTrue(get(qr).contains("已登录：" + user.nick));
	}

	@Test
	public void shareButtonsOpenTheShareSheet() {
		Accounts user = Accounts.register();
		AppHost host = new AppHost();
		host.launchToTabs();
		more(host);
		// When nobody is signed in, share opens the login screen. The two backs return past it
		// before signing in.
		assertTrue(host.click(R.id.share) instanceof CunliLoginAcitvity);
		host.back();
		host.back();
		user.signIn(host);
		// Without this pause the next tap would fall within 500 ms of the last one and be treated
		// as a repeat.
		pause();
		more(host).findViewById(R.id.share).performClick();
		// The shared text ends with a registration link that carries the user's phone as
		// recommend.
		assertTrue(sharedText().endsWith("http://www.lending.example/invest/register.action?recommend=" + user.phone));
		host.back();

		host.click(R.id.main_tabs_message);
		host.run(1000);
		// The row of project A1501 is found among the loaded rows once the list has had a second
		// to fill.
		row(host, "A1501").findViewById(R.id.project_frame).performClick();
		assertTrue(host.run(500) instanceof CunliListDetailsActivity);
		pause();
		host.current().findViewById(R.id.tv_right_main).performClick();
		// The project share text is built from the project's title, its rate with two decimals,
		// and its detail link with projNo.
		assertEquals("房产抵押贷款，12.00%的预期收益，快来看看吧！\nhttp://www.lending.example/invest/invest/projectDetail.action?projNo=A1501",
				sharedText());
		host.back();
		assertTrue(host.click(R.id.item_layout) instanceof CunliTtyListDetailsActivity);
		host.current().findViewById(R.id.tv_right_main).performClick();
		// The tty detail share ends with a fixed detail link on a new line, whatever text comes
		// before it.
		assertTrue(sharedText().endsWith("\nhttp://www.lending.example/invest/invest/invest_tty_detail.action"));
	}

	@Test
	public void promotionOpensItsPageAndGatesByLogin() {
		Accounts user = Accounts.register();
		AppHost host = new AppHost();
		host.launchToTabs();
		more(host);
		AdapterView<?> list = host.click(R.id.activities).findViewById(R.id.activity_array_list_view);
		host.run(1000);
		// The promotion list shows three rows, and each row's tappable picture must have been laid
		// out with a nonzero height.
		assertEquals(3, list.getChildCount());
		assertTrue(list.getChildAt(0).findViewById(R.id.content).getHeight() > 0); // the tappable picture
		list.getChildAt(0).findViewById(R.id.content).performClick();
		// The first promotion opens without a login and loads its own page in the list's WebView.
		assertEquals("http://www.lending.example/h5/invest/redpack.jsp", page(host.run(0), R.id.activitylist_web_view));
		host.back();
		list.getChildAt(1).findViewById(R.id.content).performClick();
		// The second promotion needs a login, so a signed-out tap leads to the login screen.
		assertTrue(host.run(0) instanceof CunliLoginAcitvity);

		host.type(R.id.nameInput, user.nick);
		host.type(R.id.passwordInput, Accounts.PASSWORD);
		host.click(R.id.btn_submit);
		// Login ends with the gesture drawn twice, after which the same list object is tapped
		// again.
		host.draw(R.id.lockPatternView, Accounts.GESTURE);
		host.draw(R.id.lockPatternView, Accounts.GESTURE);
		list.getChildAt(1).findViewById(R.id.content).performClick();
		assertTrue(host.run(0) instanceof CunliActivityListWebActivity);
		assertEquals("http://www.lending.example/h5/invest/redpack_summary.jsp", page(host.current(), R.id.activitylist_web_view));
		host.back();
		list.getChildAt(2).findViewById(R.id.content).performClick();
		// The third promotion shares instead of opening: its page link is the second line of the
		// shared text.
		assertEquals("http://www.lending.example/h5/invest/friends.jsp", ((Intent) lastStarted().getParcelableExtra(Intent.EXTRA_INTENT))
				.getStringExtra(Intent.EXTRA_TEXT).split("\n")[1]);
	}

	@Test
	public void helpListsAnswersSearchesAndChats() {
		ServerHelper.start();
		AppHost host = new AppHost();
		host.launchToTabs();
		more(host);
		Activity help = host.click(R.id.online);
		assertTrue(host.click(R.id.tv_recharge) instanceof CunliQuestionListActivity);
		// Reads the title of visible row 1 in the recharge question list.
		assertEquals("提现多久到账？", text(host.current(), R.id.question_list_view, 1));
		assertTrue(tap(host, R.id.question_list_view, 1) instanceof CunliQuestionListWebActivity);
		// Row 1 opens the answer page with questionid 2, over https.
		assertEquals("https://www.lending.example/invest/help/questionDetail.action?questionid=2", page(host.current(), R.id.question_web_view));
		host.back();
		host.back();

		EditText search = help.findViewById(R.id.add_input);
		search.requestFocus();
		// The shadow is told that the box has focus, since requestFocus alone does not make the
		// activity report it.
		shadowOf(help).setCurrentFocus(search); // the user taps into the box
		search.setText("红包");
		// The keyboard's search action starts the search with the box's text.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertTrue(host.run(0) instanceof CunliSearchQuestionListActivity);
		assertEquals("红包如何使用？", text(host.current(), R.id.search_result_list, 0));
		host.back();
		// A term with no answer opens the online talk screen instead of results, and a no-answer
		// toast shows.
		search.setText("股票");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertTrue(host.run(0) instanceof CunliOnlineTalkActivity);
		assertEquals("无相关答案", ShadowToast.getTextOfLatestToast());

		host.click(R.id.chat_tab);
		// The chat tab reveals the chat layout, and its WebView is pointed at the chat client
		// page.
		assertEquals(View.VISIBLE, help.findViewById(R.id.chat_layout).getVisibility());
		assertTrue(page(help, R.id.chat_webview).startsWith("https://v1.live800.com/live800/chatClient/chatbox.jsp?"));
	}

	static String text(Activity activity, int listId, int position) {
		// Indexes the visible children directly, so position matches the adapter row only while
		// the list is scrolled to the top.
		AdapterView<?> list = activity.findViewById(listId);
		return ((TextView) list.getChildAt(position).findViewById(R.id.question_title)).getText().toString();
	}

	@Test
	public void aboutThePlatformShowsItsPages() {
		ServerHelper.start();
		AppHost host = new AppHost();
		host.launchToTabs();
		// Home menu item 7 opens the about list, whose first five rows each load a page selected
		// by a type key.
		tap(host, R.id.menu_grid, 7);
		String[] keys = {"gsjj", "tdgl", "hzhb", "cpys", "aqyd"};
		for (int i = 0; i < keys.length; i++) {
			Activity web = tap(host, R.id.listView1, i);
			assertTrue(web instanceof CunliKnowCunliWebActivity);
			// Row i must load the help page whose type parameter is keys[i], so reordering the
			// list rows breaks this loop.
			assertEquals("http://www.invest-platform.example/invest/help/aboutPhone.action?type=" + keys[i], page(web, R.id.webView));
			host.back();
		}
	}

	@Test
	public void settingsSwitchNotificationsAndLeadToAboutHelpAndDial() {
		ServerHelper.start();
		AppHost host = new AppHost();
		host.launchToTabs();
		// The phone row on More opens the dialer without a permission, because it uses ACTION_DIAL
		// rather than a call.
		more(host).findViewById(R.id.ll_phone).performClick();
		assertEquals(Intent.ACTION_DIAL, lastStarted().getAction());
		assertEquals("tel:400 000 0000", lastStarted().getDataString());
		Activity settings = host.click(R.id.setting_layout);
		assertTrue(settings instanceof CunliSettingActivity);
		SettingsStore store = SettingsStore.getInstance(settings);
		// Notifications are on by default.
		assertTrue(store.getBoolean("isShowNotifi"));
		// The toggle is flipped by a touch and not performClick, and the stored flag changes after
		// the 500 ms run.
		touch(settings.findViewById(R.id.notify_toggle));
		host.run(500);
		assertFalse(store.getBoolean("isShowNotifi"));
		assertTrue(host.click(R.id.aboutLayout) instanceof CunliAboutCunliNetActivity);
		host.back();
		assertTrue(host.click(R.id.onlineTalkLayout) instanceof CunliOnlineTalkActivity);
		host.back();
		settings.findViewById(R.id.phoneLayout).performClick();
		assertEquals(Intent.ACTION_DIAL, lastStarted().getAction());
		// The settings phone row dials a different number from the one on More.
		assertEquals("tel:400 555 0100", lastStarted().getDataString());
	}

	@Test
	public void pushOpensThePageOfItsExtra() {
		ServerHelper.start();
		AppHost host = new AppHost();
		host.launchToTabs();
		// a tap on a push notification whose extra names a page
		Intent push = new Intent(app(), CunliJPushWebActivity.class);
		// The push extra is JSON whose "url" field names the page the web screen loads.
		push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"url\":\"http://www.lending.example/h5/invest/friends.jsp\"}");
		Activity web = host.start(push, -1);
		assertEquals("活动详情", text(web, R.id.titleText));
		assertEquals("http://www.lending.example/h5/invest/friends.jsp", page(web, R.id.webView));
		host.back();
		// Back finishes the push page and shows MainActivity, which the launch had already opened.
		assertTrue(web.isFinishing());
		assertTrue(host.current() instanceof MainActivity);
	}

	@Test
	public void salesUserGetsTheChatRowAndItsLoginFailureMessage() {
		Accounts user = Accounts.register();
		// User type 9 is stored on login and makes the chat row on More visible.
		assertTrue(ServerHelper.setUserType(user.phone, 9));
		AppHost host = user.signedIn();
		Activity more = more(host);
		assertEquals(9, SettingsStore.getInstance(more).getInt("UserType"));
		assertEquals(View.VISIBLE, more.findViewById(R.id.logout_layout).getVisibility());
		host.click(R.id.logout_layout);
		// Waits for the login failure toast, which carries the server's reason after its prefix.
		host.await(() -> "登录失败：chat service unavailable".equals(ShadowToast.getTextOfLatestToast()));
		// The progress dialog is dismissed on failure, and More stays in front.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(host.current() instanceof CunliMoreActivity);
	}

	@Test
	public void bannerOpensTheCampaignPageAndLinksOpenTheirScreens() {
		ServerHelper.start();
		AppHost host = new AppHost();
		Activity main = host.launchToTabs();
		((ViewFlow) main.findViewById(R.id.banner_flow)).getSelectedView().performClick();
		Activity campaign = host.run(0);
		assertTrue(campaign instanceof CunliHDWebActivity);
		assertEquals("http://www.lending.example/h5/invest/redpack.jsp", page(campaign, R.id.hdxq_webView));
		host.back();

		// links from outside the app, as a browser hands them over
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zendavia://open?type=getProjectDetails2.action&pregectNo=C1502"));
		// The component of the activity that claims the link is set explicitly, so the host starts
		// that screen directly.
		link.setComponent(app().getPackageManager().resolveActivity(link, 0).activityInfo.getComponentName());
		host.start(link, -1);
		Activity details = host.run(0);
		assertTrue(details instanceof ListDetailsActivity);
		// The link's pregectNo parameter reaches the details screen as its "projectNo" extra.
		assertEquals("C1502", details.getIntent().getStringExtra("projectNo"));
		host.back();
		link.setData(Uri.parse("zendavia://open?type=register.action"));
		host.start(link, -1);
		assertTrue(host.run(0) instanceof RegisteredAcitvity);
		// Makes an 11-digit phone that differs from one millisecond to the next. A time of
		// 1234567890123 gives 567890123, which becomes "15567890123".
		String phone = String.format("15%09d", System.currentTimeMillis() % 1000000000L);
		host.type(R.id.registered_phone_num, phone);
		// substring(5) keeps the last six digits, so the example phone gives the nick
		// "link890123".
		host.type(R.id.registered_nick_name, "link" + phone.substring(5));
		host.type(R.id.registered_password, Accounts.PASSWORD);
		host.type(R.id.registered_password1, Accounts.PASSWORD);
		((CheckBox) host.current().findViewById(R.id.registered_agreement)).setChecked(true);
		// A filled form with the agreement checked moves on to the phone code screen.
		assertTrue(host.click(R.id.btn_next) instanceof AccessPhoneCodeActivity);
	}

	@Test
	public void successAnimationsPlayOnceEach() {
		Accounts user = Accounts.register();
		AppHost host = new AppHost();
		MainActivity main = (MainActivity) host.launchToTabs();
		TextView message = main.findViewById(R.id.cunli_caijing_animation_txt);
		SettingsStore store = SettingsStore.getInstance(main);
		host.click(R.id.main_tabs_mine);
		host.type(R.id.nameInput, user.nick);
		host.type(R.id.passwordInput, Accounts.PASSWORD);
		host.click(R.id.btn_submit);
		// The flag is set after the password step and before the gesture, so the check after
		// unlocking finds it.
		store.setString("refund", "1"); // as the login reply leaves it when income has arrived
		host.draw(R.id.lockPatternView, Accounts.GESTURE);
		host.draw(R.id.lockPatternView, Accounts.GESTURE);
		// 400 ms after unlocking, the main screen shows the income message and its sound is
		// playing.
		assertTrue(host.run(400) == main);
		assertEquals(View.VISIBLE, message.getVisibility());
		assertEquals("收益到账,继续努力哦~", message.getText().toString());
		MediaPlayer music = ReflectionHelpers.getField(main, "mediaPlayer");
		assertTrue(music.isPlaying());
		// After another 1500 ms the message is hidden, and the refund flag has been reset to "0",
		// so it plays only once.
		host.run(1500);
		assertEquals(View.GONE, message.getVisibility());
		assertEquals("0", store.getString("refund"));

		// then as a later login reply with income (no unlock since), a withdraw and a recharge leave them
		String[][] flags = {{"refund", null}, {"MENTION", "提现成功,记得回来呦~"}, {"KQURL", "充值成功,棒棒哒~"}};
		for (String[] flag : flags) {
			store.setString(flag[0], "1");
			// Opening More and going back returns to the main screen, which makes it check the
			// flags again.
			more(host);
			host.back();
			host.run(400);
			if (flag[1] == null) {
				assertEquals(View.GONE, message.getVisibility());
				continue;
			}
			assertEquals(View.VISIBLE, message.getVisibility());
			assertEquals(flag[1], message.getText().toString());
			// Each flag is reset to "0" as soon as its message shows.
			assertEquals("0", store.getString(flag[0]));
			host.run(1500);
			assertEquals(View.GONE, message.getVisibility());
			more(host);
			host.back();
			// A second return with the flag already cleared shows nothing, so each animation plays
			// once per flag set.
			assertEquals(View.GONE, host.run(400).findViewById(R.id.cunli_caijing_animation_txt).getVisibility());
		}
	}
}
