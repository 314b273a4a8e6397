/*
 * Runs each account job end to end on one AppHost that starts at the tabs, talking to the server
 * that ServerHelper starts. Users come from Accounts.register(). Verification codes are read back
 * with ServerHelper.lastCode. Results are checked through toasts, screen text, the DbManager user
 * row and the SettingsStore entries. Gesture patterns are numbered 0-8 row by row and turned into
 * PatternCell lists by cells(), so they can be compared with what PackedStringCodec decodes from
 * the store.
 */
package com.zendavia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zendavia.AppHost;
import com.zendavia.MainActivity;
import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.testing.Accounts;
import com.zendavia.testing.ServerHelper;
import com.zendavia.ui.activity.CunliAccessPhoneCodeActivity;
import com.zendavia.ui.activity.CunliAccountSafeActivity;
import com.zendavia.ui.activity.CunliForgetPasswordActivity;
import com.zendavia.ui.activity.CunliFrogetPayPassActivity;
import com.zendavia.ui.activity.CunliLockLoginActivity;
import com.zendavia.ui.activity.CunliLockSetupActivity;
import com.zendavia.ui.activity.CunliLoginAcitvity;
import com.zendavia.ui.activity.CunliMentionNowAcitvity;
import com.zendavia.ui.activity.CunliPhoneNumActivity;
import com.zendavia.ui.activity.CunliRegistAcitvity;
import com.zendavia.ui.activity.CunliRegistSucessAcitvity;
import com.zendavia.ui.activity.CunliSetLockLoginActivity;
import com.zendavia.ui.activity.CunliSetPasswordActivity;
import com.zendavia.ui.activity.CunliSettingActivity;
import com.zendavia.ui.activity.CunliWebActivity;
import com.zendavia.ui.dao.User;
import com.zendavia.ui.view.PatternCell;
import com.zendavia.utils.EncryptUtils;
import com.zendavia.utils.PackedStringCodec;
import com.zendavia.utils.SettingsStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Account jobs: register, log in, silent re-login, forgotten login password, gesture lock (set, unlock, change),
 * login and pay passwords, log out. The app's own classes are instrumented so that its clock (the 5 s lock, the
 * 500 ms guard of the login button) is the host's virtual clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zendavia")
public class AccountTest {

	private static final String PASSWORD = Accounts.PASSWORD;
	/**
	 * Shared by every test in the JVM so that two phones made within the same 10 ms still differ
	 * in their last two digits.
	 */
	private static final AtomicInteger COUNT = new AtomicInteger();
	private AppHost host;

	/**
	 * Each test gets a new host that has already passed splash and guide, so every job starts on
	 * the tabs.
	 */
	@Before
	public void freshProcess() {
		ServerHelper.start();
		host = new AppHost();
		host.launchToTabs();
	}

	// ------------------------------------------------------------------ one test per job

	@Test
	public void registersWithACodeByTextOrVoiceThenLogsIn() {
		// The time in 10 ms steps, times 100, plus the counter, kept to 9 digits behind "15". For
		// example millis 123456789 becomes 12345678, then 1234567800, plus 1 gives 1234567801, mod
		// 10^9 gives 234567801, so the phone is "15234567801".
		String phone = String.format("15%09d", (System.currentTimeMillis() / 10 * 100 + COUNT.incrementAndGet()) % 1000000000L);
		// substring(4) keeps the last 7 digits. The "reg" prefix keeps the nickname from being all
		// digits, which registration refuses (see the cases below).
		String nick = "reg" + phone.substring(4);
		host.click(R.id.main_tabs_mine);
		assertTrue(host.click(R.id.tv_right_main) instanceof CunliRegistAcitvity);
		Activity agreement = host.click(R.id.button1);
		assertTrue(agreement instanceof CunliWebActivity);
		assertEquals("示例平台会员注册与服务协议", text(R.id.tv_title_main));
		assertTrue(shadowOf((WebView) agreement.findViewById(R.id.collection_web)).getLastLoadedUrl()
				.endsWith("/invest/help/mobileRegisterAgreement.action?type=1"));
		host.back();
		// The agreement screen returns to the registration form, which is then filled.
		fillRegistration(phone, nick, PASSWORD, PASSWORD);
		assertTrue(host.click(R.id.cunli_regist_btn_submit) instanceof CunliAccessPhoneCodeActivity);
		assertEquals(phone, text(R.id.username_text));
		// The countdown starts at 60 seconds on the text-code button, and the voice button stays
		// hidden until it ends.
		assertEquals("60秒", text(R.id.send_sms));
		assertEquals(View.VISIBLE, host.current().findViewById(R.id.send_sms).getVisibility());
		assertEquals(View.GONE, host.current().findViewById(R.id.send_voice).getVisibility());
		assertNotNull(ServerHelper.lastCode(phone));
		// After a full 60 s of virtual time the text button is gone and the voice button takes its
		// place.
		host.run(60000);
		assertEquals(View.GONE, host.current().findViewById(R.id.send_sms).getVisibility());
		assertEquals(View.VISIBLE, host.current().findViewById(R.id.send_voice).getVisibility());
		host.click(R.id.send_voice);
		assertEquals("60秒", text(R.id.send_voice));
		// lastCode is read after the voice request, so the latest code the server issued for this
		// phone is typed.
		host.type(R.id.code_text, ServerHelper.lastCode(phone));
		assertTrue(host.click(R.id.confirm) instanceof CunliRegistSucessAcitvity);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertEquals(nick, text(R.id.cunli_regist_sucess_tv_nickname));
		assertTrue(host.click(R.id.cunli_regist_sucess_btn_login) instanceof CunliLoginAcitvity);
		// A first login with no gesture yet always lands on gesture setup.
		assertTrue(login(phone, PASSWORD) instanceof CunliLockSetupActivity);
	}

	@Test
	public void logsInByPhoneAndSavesTheUser() {
		Accounts user = Accounts.register();
		host.click(R.id.main_tabs_mine);
		assertTrue(login(user.phone, PASSWORD) instanceof CunliLockSetupActivity);
		// The user row is read back from the local database the app wrote during login.
		User saved = DbManager.open(host.current()).getCurrentUser();
		assertEquals(user.nick, saved.getNickName());
		// The stored password matches a fresh EncryptUtils encryption of the plain text, so the
		// same input always encrypts to the same value.
		assertEquals(EncryptUtils.getInstance().encrypt(PASSWORD), saved.getPassword());
		// The settings store holds the uid that the other tests read back to address server calls.
		assertEquals(saved.getUid(), store().getString(""));
		assertEquals(user.nick, store().getString("LoginUserName"));
		assertEquals(user.phone, store().getString("LoginPhoneNum"));
		assertTrue(store().getBoolean("loginflag"));
	}

	@Test
	public void comingBackToTheTabsRefreshesTheUser() {
		Accounts user = Accounts.register();
		// signIn leaves the user logged in with the gesture Accounts.GESTURE set, as the unlock
		// test later draws it.
		user.signIn(host);
		// "Ifshiming" is "0" until the real name is confirmed at the server.
		assertEquals("0", store().getString("Ifshiming"));
		// the real name is confirmed elsewhere (the web site), while the app is in the background
		confirmRealName(store().getString(""), user.phone);
		// One second away is below the 5 s lock, so the app returns to the tabs, and that return
		// is what refreshes the user from the server.
		assertTrue(host.away(1000) instanceof MainActivity);
		assertEquals("1", store().getString("Ifshiming"));
		assertEquals("张三", DbManager.open(host.current()).getCurrentUser().getRealName());
	}

	@Test
	public void resetsAForgottenLoginPasswordByCode() {
		Accounts user = Accounts.register();
		host.click(R.id.main_tabs_mine);
		// fastLoginTv opens the code-by-phone screen that leads to the password reset.
		assertTrue(host.click(R.id.fastLoginTv) instanceof CunliPhoneNumActivity);
		host.type(R.id.local_code, user.phone);
		host.click(R.id.get_sms_code);
		assertEquals("60秒", text(R.id.get_sms_code));
		host.run(60000);
		assertEquals(View.VISIBLE, host.current().findViewById(R.id.get_voice_code).getVisibility());
		host.click(R.id.get_voice_code);
		assertEquals("60秒", text(R.id.get_voice_code));
		host.type(R.id.phone_num, ServerHelper.lastCode(user.phone));
		assertTrue(host.click(R.id.confirm_phone) instanceof CunliSetPasswordActivity);
		host.type(R.id.edit_new_password, "reset777");
		host.type(R.id.edit_confirm_password, "reset777");
		host.click(R.id.btn_submit);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		// Going back to login follows the success toast rather than the click, so the test waits
		// for the screen instead of asserting at once.
		host.await(() -> host.current() instanceof CunliLoginAcitvity);
		// The old password must now fail, because the server holds the new one.
		login(user.phone, PASSWORD);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		// 600 ms passes the login button's 500 ms guard, so the second login click is not ignored.
		host.run(600);
		assertTrue(login(user.phone, "reset777") instanceof CunliLockSetupActivity);
	}

	@Test
	public void setsTheGestureAfterTheFirstLogin() {
		Accounts user = Accounts.register();
		host.click(R.id.main_tabs_mine);
		// Login works with the nickname as well as the phone.
		assertTrue(login(user.nick, PASSWORD) instanceof CunliLockSetupActivity);
		// Back is refused on gesture setup with a toast, so the gesture cannot be skipped.
		assertTrue(host.back() instanceof CunliLockSetupActivity);
		assertEquals("请设置手势密码以便为您提供安全便捷的服务", ShadowToast.getTextOfLatestToast());
		// Cells 0, 3, 6 are only three points, and at least four are required.
		host.draw(R.id.lockPatternView, 0, 3, 6);
		assertEquals("至少连接4个点，请重新绘制", text(R.id.messageView));
		host.draw(R.id.lockPatternView, 0, 3, 6, 7);
		assertEquals("请再次绘制图案进行确认", text(R.id.messageView));
		// A second drawing that differs from the first throws away the first one.
		host.draw(R.id.lockPatternView, 0, 3, 4, 5);
		assertEquals("与上次绘制不一致，请重新绘制", text(R.id.messageView));
		host.run(1000);
		// The first drawing was cleared by the mismatch, so this single draw of 0,3,6,7 has to
		// count as the confirming one that finishes setup.
		assertTrue(host.draw(R.id.lockPatternView, 0, 3, 6, 7) instanceof MainActivity);
		// The pattern is stored packed under the user's phone as key.
		assertEquals(cells(0, 3, 6, 7), PackedStringCodec.decode(store().getString(user.phone)));
	}

	@Test
	public void unlocksWithTheGestureOrThePasswordOrLogsOut() {
		Accounts user = Accounts.register();
		user.signIn(host);
		// 1 s away stays under the 5 s lock, while 6 s away brings up the lock screen with the
		// nickname greeting.
		assertTrue(host.away(1000) instanceof MainActivity);
		assertTrue(host.away(6000) instanceof CunliLockLoginActivity);
		assertEquals("您好," + user.nick, text(R.id.greetingText));
		assertTrue(host.draw(R.id.lockPatternView, Accounts.GESTURE) instanceof MainActivity);

		host.away(6000);
		// Five wrong patterns in a row use up the attempts, and then the lock screen asks for a
		// full login in a dialog.
		for (int i = 0; i < 5; i++) {
			host.draw(R.id.lockPatternView, 3, 4, 5, 8);
		}
		assertEquals("您已5次输错密码，请重新登录", ShadowToast.getTextOfLatestToast());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		((TextView) dialog.findViewById(R.id.forget_account)).setText(user.phone);
		((TextView) dialog.findViewById(R.id.password)).setText(PASSWORD);
		// The right phone and password in the dialog let the user set a new gesture instead of
		// being logged out.
		dialog.findViewById(R.id.textConfirm).performClick();
		host.run(0);
		assertEquals("请重新绘制手势密码", ShadowToast.getTextOfLatestToast());
		// The new gesture takes two drawings, a first and a confirming one. The second returns to
		// the tabs and stores 6,7,8,5.
		host.draw(R.id.lockPatternView, 6, 7, 8, 5);
		assertTrue(host.draw(R.id.lockPatternView, 6, 7, 8, 5) instanceof MainActivity);
		assertEquals(cells(6, 7, 8, 5), PackedStringCodec.decode(store().getString(user.phone)));

		host.away(6000);
		// Forgetting the gesture on the lock screen goes to login and clears the login flag.
		assertTrue(host.click(R.id.forgetPasswordView) instanceof CunliLoginAcitvity);
		assertFalse(store().getBoolean("loginflag"));
	}

	@Test
	public void changesTheGestureFromAccountSafety() {
		Accounts user = Accounts.register();
		user.signIn(host);
		openAccountSafety();
		assertTrue(host.click(R.id.lock_login_item) instanceof CunliSetLockLoginActivity);
		// Changing the gesture takes three drawings: the old one, the new one, and the new one
		// again.
		assertEquals("请绘制原手势密码", text(R.id.hint_text));
		host.draw(R.id.lockPatternView, Accounts.GESTURE);
		assertEquals("请绘制新的手势密码", text(R.id.hint_text));
		host.draw(R.id.lockPatternView, 2, 4, 6, 7);
		assertEquals("请再次绘制图案进行确认", text(R.id.hint_text));
		// Success returns to account safety and replaces the stored pattern.
		assertTrue(host.draw(R.id.lockPatternView, 2, 4, 6, 7) instanceof CunliAccountSafeActivity);
		assertEquals("修改手势密码成功", ShadowToast.getTextOfLatestToast());
		assertEquals(cells(2, 4, 6, 7), PackedStringCodec.decode(store().getString(user.phone)));
	}

	@Test
	public void changesTheLoginPassword() {
		Accounts user = Accounts.register();
		user.signIn(host);
		openAccountSafety();
		host.click(R.id.unlocl_password_item);
		assertTrue(changePassword(R.id.edit_old_password, R.id.edit_new_password, R.id.edit_confirm_password, R.id.btn_submit,
				PASSWORD, "newpass99", "newpass99") instanceof CunliAccountSafeActivity);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		// the app logged in again with the new password and keeps its token for the silent logins
		assertEquals(EncryptUtils.getInstance().encrypt("newpass99"), DbManager.open(host.current()).getCurrentUser().getPassword());
	}

	@Test
	public void resetsAForgottenPayPasswordByCodeThenChangesIt() throws Exception {
		Accounts user = Accounts.register();
		user.signIn(host);
		// a verified user with a card and 100 yuan, set up at the server
		String uid = store().getString("");
		confirmRealName(uid, user.phone);
		Accounts.post("mobile_se/addBankCard.action", "uid=" + uid + "&recive=x&city=0301&bankId=6222020200112233445&bankCode=ICBC"
				+ "&bankName=%E4%B8%AD%E5%9B%BD%E5%B7%A5%E5%95%86%E9%93%B6%E8%A1%8C");
		// MoneyTest.fund puts 100 yuan into the account, and the next line's return from the
		// background brings the app up to date.
		MoneyTest.fund(uid, 100);
		host.away(1000);
		// With the real name confirmed, home menu cell 2 no longer goes to the real-name screen
		// (compare the signed-in targets in InvestTest) and opens CunliMentionNowAcitvity.
		InvestTest.menu(host, 2);
		assertTrue(host.run(100) instanceof CunliMentionNowAcitvity);
		host.click(R.id.bankselect_edit);
		AbsListView cards = host.current().findViewById(R.id.cunli_select_bank_listView);
		// The first card in the list is picked by a simulated item click on row 0.
		cards.performItemClick(cards.getChildAt(0), 0, 0);
		host.run(100);
		host.type(R.id.amount_edit, "10");
		host.click(R.id.btn_dialog_ok);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		// This user has no pay password yet, so confirming the amount leads to the
		// forgotten-pay-password screen.
		assertTrue(host.run(0) instanceof CunliFrogetPayPassActivity);
		// The phone is shown with digits 4-7 masked: "15234567801" shows as "152****7801".
		assertEquals(user.phone.substring(0, 3) + "****" + user.phone.substring(7), text(R.id.tv_phone));
		host.click(R.id.countdownView);
		assertEquals("60秒", text(R.id.countdownView));
		host.type(R.id.verifyCodeInput, ServerHelper.lastCode(user.phone));
		assertTrue(host.click(R.id.nextButton) instanceof CunliForgetPasswordActivity);
		host.type(R.id.repasswordTv, "pay12345");
		host.type(R.id.re_ConfirmInput, "pay12345");
		host.click(R.id.resetConfirmBt);
		assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
		// After the reset the app goes back to the screen the pay flow started from.
		host.await(() -> host.current() instanceof CunliMentionNowAcitvity);

		host.back();
		openAccountSafety();
		host.click(R.id.pay_password_item);
		// The same changePassword helper drives the pay-password screen through its own view ids.
		changePassword(R.id.oldPasswordEdit, R.id.passwordEdit, R.id.confirmPasswordEdit, R.id.confirmBtn, "pay12345", "pay67890", "pay67890");
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		host.await(() -> host.current() instanceof CunliAccountSafeActivity);
	}

	@Test
	public void logsOutFromTheSettings() {
		Accounts user = Accounts.register();
		user.signIn(host);
		String uid = store().getString("");
		host.click(R.id.main_tabs_mine);
		assertTrue(host.click(R.id.account_setting_btn) instanceof CunliSettingActivity);
		host.click(R.id.logoutLayout);
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		// Logout returns to the tabs with the main content shown.
		assertTrue(host.run(0) instanceof MainActivity);
		assertEquals(View.VISIBLE, host.current().findViewById(R.id.main_content).getVisibility());
		assertFalse(store().getBoolean("loginflag"));
		// Logout clears the login flag but keeps the uid in the store.
		assertEquals(uid, store().getString(""));
		assertTrue(host.click(R.id.main_tabs_mine) instanceof CunliLoginAcitvity);
		// the user row and the gesture are kept, so the next login asks for the gesture
		host.run(1000);
		// The same user logging in again is sent to the gesture unlock, not to setup, because the
		// gesture was kept.
		assertTrue(login(user.nick, PASSWORD) instanceof CunliLockLoginActivity);
	}

	// ------------------------------------------------------------------ rules and error paths

	@Test
	public void registrationChecksEachFieldInTurnThenTheCode() {
		Accounts taken = Accounts.register();
		host.click(R.id.main_tabs_mine);
		host.click(R.id.tv_right_main);
		// The checks run in the order of these rows: each row fills only up to the field that
		// should fail, and the last column is the toast expected. Only the final row reaches the
		// server, where the phone is already taken.
		String[][] cases = {
				{"", "", "", "", "手机号不能为空"},
				{"1234", "", "", "", "请输入正确的手机号"},
				{"15500000000", "", "", "", "请输入用户名"},
				{"15500000000", "12345", "", "", "昵称不能为纯数字"},
				{"15500000000", "ab#c", "", "", "昵称不能使用特殊字符"},
				{"15500000000", "新人_1", "", "", "请输入密码"},
				{"15500000000", "新人_1", "abc123", "", "请输入确认密码"},
				{"15500000000", "新人_1", "abc12", "abc12", "密码长度必须为6~16位"},
				{"15500000000", "新人_1", "abc 123", "abc 123", "密码不能包含空格"},
				{"15500000000", "新人_1", "abc中123", "abc中123", "密码不能包含中文字符"},
				{"15500000000", "新人_1", "abc12345", "abc12346", "两次密码输入不一致"},
				{taken.phone, "新人_1", "abc12345", "abc12345", "该手机号已注册"}};
		for (String[] c : cases) {
			fillRegistration(c[0], c[1], c[2], c[3]);
			// Every refused case leaves the user on the registration screen. The toast text
			// doubles as the failure message.
			assertTrue(c[4], host.click(R.id.cunli_regist_btn_submit) instanceof CunliRegistAcitvity);
			assertEquals(c[4], ShadowToast.getTextOfLatestToast());
		}
		String phone = String.format("15%09d", (System.currentTimeMillis() / 10 * 100 + COUNT.incrementAndGet()) % 1000000000L);
		fillRegistration(phone, "c" + phone.substring(4), PASSWORD, PASSWORD);
		assertTrue(host.click(R.id.cunli_regist_btn_submit) instanceof CunliAccessPhoneCodeActivity);
		// Confirming with an empty code is refused before anything is sent.
		host.click(R.id.confirm);
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		// The typed code is chosen to differ from the one the server issued, so it is always
		// wrong.
		host.type(R.id.code_text, "000000".equals(ServerHelper.lastCode(phone)) ? "111111" : "000000");
		assertTrue(host.click(R.id.confirm) instanceof CunliAccessPhoneCodeActivity);
		assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void passwordChangeChecksTheNewPasswordAndTheOldOne() {
		Accounts user = Accounts.register();
		user.signIn(host);
		openAccountSafety();
		host.click(R.id.unlocl_password_item);
		// Each row gives old, new and confirm values with the toast expected. The new-password
		// rules are checked before the old password, which the server checks last.
		String[][] cases = {
				{"", "", "", "请输入原密码"},
				{PASSWORD, "", "", "请输入新密码"},
				{PASSWORD, "abc12", "abc12", "密码长度必须为6~16位"},
				{PASSWORD, "abc 1234", "abc 1234", "密码不能包含空格"},
				{PASSWORD, "abc中1234", "abc中1234", "密码不能包含中文字符"},
				{PASSWORD, PASSWORD, PASSWORD, "新密码与旧密码一致"},
				{PASSWORD, "newpass99", "newpass98", "两次密码输入不一致"},
				{"wrongpass", "newpass99", "newpass99", "原密码错误"}};
		for (String[] c : cases) {
			changePassword(R.id.edit_old_password, R.id.edit_new_password, R.id.edit_confirm_password, R.id.btn_submit, c[0], c[1], c[2]);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		// Back to account safety, which also holds the pay-password item.
		host.back();
		// a new user has no pay password yet: the server says how to set one
		host.click(R.id.pay_password_item);
		changePassword(R.id.oldPasswordEdit, R.id.passwordEdit, R.id.confirmPasswordEdit, R.id.confirmBtn, PASSWORD, "pay67890", "pay67890");
		assertEquals("您还未设置支付密码，请通过忘记支付密码设置", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongNamesPasswordsAndCodesAreRefused() {
		Accounts user = Accounts.register();
		host.click(R.id.main_tabs_mine);
		login("", "");
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		// Each login after a refused one waits out the 500 ms button guard.
		host.run(600);
		login(user.nick, "");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		host.run(600);
		assertTrue(login(user.nick, "wrongpass") instanceof CunliLoginAcitvity);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

		host.click(R.id.fastLoginTv);
		// Asking for a code with no phone is refused in the app, and an unknown phone is refused
		// by the server.
		host.click(R.id.get_sms_code);
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
		host.type(R.id.local_code, "15599999999");
		host.click(R.id.get_sms_code);
		assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
		host.type(R.id.local_code, "1234");
		// A 4-digit phone fails the format check when confirming.
		host.click(R.id.confirm_phone);
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		host.type(R.id.local_code, user.phone);
		host.click(R.id.confirm_phone);
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		// A real code is requested first so that the wrong one typed next is refused as wrong
		// rather than as missing.
		host.click(R.id.get_sms_code);
		host.type(R.id.phone_num, "000000".equals(ServerHelper.lastCode(user.phone)) ? "111111" : "000000");
		assertTrue(host.click(R.id.confirm_phone) instanceof CunliPhoneNumActivity);
		assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongGesturesAndPasswordsWhileSignedIn() {
		Accounts user = Accounts.register();
		user.signIn(host);
		openAccountSafety();
		host.click(R.id.lock_login_item);
		// A wrong pattern on the change-gesture screen counts down the attempts left, starting
		// from 5.
		host.draw(R.id.lockPatternView, 3, 4, 5, 8);
		assertEquals("密码错误，还可以再输入4次", text(R.id.hint_text));
		// A two-point drawing is rejected for its length and its message replaces the count.
		host.draw(R.id.lockPatternView, 3, 4);
		assertEquals("至少连接4个点，请重新绘制", text(R.id.hint_text));
		// Help opens a dialog that checks name and password, and a right pair lets the gesture be
		// drawn afresh.
		host.click(R.id.btn_help);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.pattern_username)).setText(user.nick);
		((TextView) dialog.findViewById(R.id.pattern_password)).setText("wrongpass");
		dialog.findViewById(R.id.btn_check).performClick();
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		((TextView) dialog.findViewById(R.id.pattern_password)).setText(PASSWORD);
		dialog.findViewById(R.id.btn_check).performClick();
		host.run(0);
		assertEquals("请重新绘制手势密码", ShadowToast.getTextOfLatestToast());

		// Two backs leave account safety for the tabs, and 6 s away brings up the lock screen.
		host.back();
		host.back();
		host.away(6000);
		// gestureSetupView on the lock screen opens the account dialog without leaving the screen.
		assertTrue(host.click(R.id.gestureSetupView) instanceof CunliLockLoginActivity);
		dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.forget_account)).setText("someone");
		((TextView) dialog.findViewById(R.id.password)).setText(PASSWORD);
		dialog.findViewById(R.id.textConfirm).performClick();
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void packedPatternsRoundTrip() {
		// Cells 0-8 become (0,0) through (2,2), and packing gives one character per cell, 9 in
		// all.
		List<PatternCell> all = cells(0, 1, 2, 3, 4, 5, 6, 7, 8);
		String packed = PackedStringCodec.encode(all);
		assertEquals(9, packed.length());
		assertEquals(all, PackedStringCodec.decode(packed));
		List<PatternCell> back = PackedStringCodec.decode(PackedStringCodec.encode(cells(7, 5, 0, 3)));
		// Cell 7 is row 7/3=2, column 7%3=1. PatternCell.of gives back the same instance for the
		// same cell, so assertSame holds.
		assertSame(PatternCell.of(2, 1), back.get(0));
		// Cell 5 is row 1, column 2.
		assertEquals(1, back.get(1).getRow());
		assertEquals(2, back.get(1).getColumn());
		assertEquals(cells(7, 5, 0, 3), back);
		// The same cells in reverse order pack differently, so the drawing order is kept.
		assertFalse(PackedStringCodec.encode(cells(0, 1, 2, 5)).equals(PackedStringCodec.encode(cells(5, 2, 1, 0))));
		// Null packs to an empty string and an empty string unpacks to an empty list.
		assertEquals("", PackedStringCodec.encode(null));
		assertTrue(PackedStringCodec.decode("").isEmpty());
	}

	// ------------------------------------------------------------------ helpers

	private Activity login(String name, String password) {
		host.type(R.id.nameInput, name);
		host.type(R.id.passwordInput, password);
		return host.click(R.id.btn_submit);
	}

	private void fillRegistration(String phone, String nick, String password, String confirm) {
		host.type(R.id.cunli_regist_et_phone, phone);
		host.type(R.id.cunli_regist_et_user_name, nick);
		host.type(R.id.cunli_regist_et_password, password);
		host.type(R.id.cunli_regist_et_comfirm, confirm);
	}

	/**
	 * Serves both the login-password and the pay-password screens, which use different view ids
	 * for the same three fields.
	 */
	private Activity changePassword(int oldId, int newId, int confirmId, int submitId, String old, String neu, String confirm) {
		host.type(oldId, old);
		host.type(newId, neu);
		host.type(confirmId, confirm);
		return host.click(submitId);
	}

	private void openAccountSafety() {
		host.click(R.id.main_tabs_mine);
		// The user bar on the mine tab opens account safety, which is checked here so every caller
		// starts there.
		assertTrue(host.click(R.id.account_user_center_bar_view) instanceof CunliAccountSafeActivity);
	}

	/**
	 * Reads from whichever activity is current at the moment of the call.
	 */
	private String text(int id) {
		return ((TextView) host.current().findViewById(id)).getText().toString();
	}

	/**
	 * Opened from the current activity each time, so it always sees what the app saved last.
	 */
	private SettingsStore store() {
		return SettingsStore.getInstance(host.current());
	}

	/**
	 * Numbers cells 0-8 row by row: n/3 is the row and n%3 the column.
	 */
	private static List<PatternCell> cells(int... numbers) {
		List<PatternCell> cells = new ArrayList<PatternCell>();
		for (int n : numbers) {
			cells.add(PatternCell.of(n / 3, n % 3));
		}
		return cells;
	}

	/** The real name confirmed at the server by other means than this app (the web site). */
	private static void confirmRealName(String uid, String phone) {
		// The ID number is "1101011990" plus phone digits 4-11, 18 characters and distinct per
		// phone: "15234567801" gives "110101199034567801". A result of "0" means the server
		// confirmed the name.
		assertEquals("0", Accounts.post("mobile_se/confirmName.action", "uid=" + uid + "&raleName=%E5%BC%A0%E4%B8%89&idCard=1101011990"
				+ phone.substring(3)).opt("result"));
	}
}
