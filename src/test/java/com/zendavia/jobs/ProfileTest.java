/*
 * Drives the profile screens end to end under Robolectric. Each test registers a fresh account
 * through Accounts, signs in through AppHost, and then moves between activities with clicks and
 * back presses. It checks the activity each step returns, the latest toast, and runs of the
 * pipe-delimited text that shown(host) gives. Helpers from MoneyTest and InvestTest (shown, text,
 * verified, menu) supply screen text, server-side real-name verification and menu navigation.
 * ServerHelper.lastCode reads the last SMS code the server sent to a phone, so the code checks can
 * type the right value or a sure wrong one.
 */
package com.zendavia.jobs;

import static com.zendavia.jobs.InvestTest.menu;
import static com.zendavia.jobs.MoneyTest.shown;
import static com.zendavia.jobs.MoneyTest.text;
import static com.zendavia.jobs.MoneyTest.verified;
import static com.zendavia.testing.ServerHelper.lastCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.zendavia.AppHost;
import com.zendavia.MainActivity;
import com.zendavia.R;
import com.zendavia.testing.Accounts;
import com.zendavia.ui.activity.CunliAccountDetailsActivity;
import com.zendavia.ui.activity.CunliAccountSafeActivity;
import com.zendavia.ui.activity.CunliBindEmailActivity;
import com.zendavia.ui.activity.CunliBindEmailSuccessActivity;
import com.zendavia.ui.activity.CunliBindNewPhoneActivity;
import com.zendavia.ui.activity.CunliBindPhoneActivity;
import com.zendavia.ui.activity.CunliChangeBindPhoneActivity;
import com.zendavia.ui.activity.CunliIdentityVerActivity;
import com.zendavia.ui.activity.CunliLoginAcitvity;
import com.zendavia.ui.activity.CunliMentionNowAcitvity;
import com.zendavia.ui.activity.CunliRealNameApproveActivity;
import com.zendavia.ui.activity.CunliRechargeAcitvity;
import com.zendavia.ui.activity.CunliSelectBankCardActivity;
import com.zendavia.ui.activity.CunliSetLockLoginActivity;
import com.zendavia.ui.activity.CunliSetLoginPasswordActivity;
import com.zendavia.ui.activity.CunliSetPayPasswordActivity;
import com.zendavia.utils.SettingsStore;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Real-name verification, account and security, account details, the bound phone and email
 * (rows 23-26 and 16), from the main tabs against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	@Test
	public void realNameShowsTheMaskedIdAndLetsTheGatedJobsThrough() throws Exception {
		Accounts user = Accounts.register();
		AppHost host = user.signedIn();
		// Before verification, menu item 1 opens the real-name form. The same item opens recharge
		// after verification, which shows the item is gated on it.
		assertTrue(menu(host, 1) instanceof CunliRealNameApproveActivity);
		host.type(R.id.real_name_input, "李四");
		// The ID is a fixed 14-digit prefix plus the phone's tail from index 7, so each account
		// gets its own number and never trips the "already verified" check from another test.
		host.type(R.id.real_name_id_card_input, "11010119800101" + user.phone.substring(7));
		Activity status = host.click(R.id.real_name_approve_button);
		assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
		assertTrue(status instanceof CunliIdentityVerActivity);
		// The status screen keeps the first six and last digits and masks the eight birth-date
		// digits. With a tail of "1234", "110101198001011234" shows as "110101********1234".
		assertTrue(shown(host).contains("|实名认证||李四|110101********" + user.phone.substring(7) + "|"));
		assertTrue(host.back() instanceof MainActivity);
		// Once verified, menu items 1 and 2 open recharge and withdrawal. The identify button on
		// the mine tab then leads to bank-card selection instead of the form.
		assertTrue(menu(host, 1) instanceof CunliRechargeAcitvity);
		host.back();
		assertTrue(menu(host, 2) instanceof CunliMentionNowAcitvity);
		host.back();
		host.click(R.id.main_tabs_mine);
		assertTrue(host.click(R.id.account_identify_btn) instanceof CunliSelectBankCardActivity);
	}

	@Test
	public void realNameChecksNameAndIdNumber() throws Exception {
		Accounts other = Accounts.register();
		verified(other);
		Accounts user = Accounts.register();
		AppHost host = user.signedIn();
		host.click(R.id.main_tabs_mine);
		assertTrue(host.click(R.id.account_identify_btn) instanceof CunliRealNameApproveActivity);
		// Each row holds a name, an ID number and the toast expected for that pair. The rows
		// cover, in order, an empty name, an empty ID, a non-Chinese name, a 14-digit ID, and an
		// ID ending in the tail of the account verified above, which the server reports as already
		// verified.
		String[][] inputs = {{"", "", "请输入真实姓名"}, {"李四", "", "请输入身份证号"}, {"Li Si", "110101198001011234", "请输入中文名称"},
				{"李四", "11010119800101", "请输入正确的身份证号"}, {"李四", "11010119900101" + other.phone.substring(7), "该身份证已被认证"}};
		for (String[] input : inputs) {
			host.type(R.id.real_name_input, input[0]);
			host.type(R.id.real_name_id_card_input, input[1]);
			// A rejected attempt never leaves the form, so the next row's input goes into the same
			// fields.
			assertTrue(host.click(R.id.real_name_approve_button) instanceof CunliRealNameApproveActivity);
			assertEquals(input[2], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void accountSafeRowsAvatarUploadAndLogout() throws Exception {
		Accounts user = Accounts.register();
		AppHost host = user.signedIn();
		host.click(R.id.main_tabs_mine);
		Activity safe = host.click(R.id.account_user_center_bar_view);
		assertTrue(safe instanceof CunliAccountSafeActivity);
		// The account-and-security screen lists the nickname and then its rows in this fixed
		// order.
		assertTrue(shown(host).contains("|账户与安全||" + user.nick + "|账户详情|修改登录密码|修改支付密码|手势密码|退出登录|"));
		// rows and screens are parallel arrays: tapping rows[i] must open screens[i]. Going back
		// must return the same safe instance, so each row opens on top of it rather than replacing
		// it.
		int[] rows = {R.id.account_details_item, R.id.unlocl_password_item, R.id.pay_password_item, R.id.lock_login_item};
		Class<?>[] screens = {CunliAccountDetailsActivity.class, CunliSetLoginPasswordActivity.class, CunliSetPayPasswordActivity.class,
				CunliSetLockLoginActivity.class};
		for (int i = 0; i < rows.length; i++) {
			assertEquals(screens[i], host.click(rows[i]).getClass());
			assertEquals(safe, host.back());
		}

		// the avatar: the gallery's pick, the system crop, then the upload
		safe.findViewById(R.id.header_layout).performClick();
		// Tapping the header starts a gallery pick for a result. The test answers it by hand with
		// a media-store image URI.
		ShadowActivity.IntentForResult pick = shadowOf(safe).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(safe).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
		// Only an OK pick result makes the screen start the system crop. The crop's answer carries
		// a 98x98 bitmap in the "data" extra, as the crop action returns it.
		ShadowActivity.IntentForResult crop = shadowOf(safe).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		shadowOf(safe).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(98, 98, Bitmap.Config.ARGB_8888)));
		// The upload runs off the main thread, so the test polls until the success toast appears
		// instead of checking at once.
		host.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
		// The URL stored under LoginImage points at the server's upload path. Fetching it returns
		// 200 with a PNG content type, which proves the image reached the server and is served
		// back.
		String avatar = SettingsStore.getInstance(safe).getString("LoginImage");
		assertTrue(avatar, avatar.contains("/invest/upload/"));
		HttpURLConnection image = (HttpURLConnection) new URL(avatar).openConnection();
		assertEquals(200, image.getResponseCode());
		assertEquals("image/png", image.getContentType());

		// After logout the mine tab opens the login screen, so the session was dropped and not
		// just the screen closed.
		assertTrue(host.click(R.id.logout_layout) instanceof MainActivity);
		assertTrue(host.click(R.id.main_tabs_mine) instanceof CunliLoginAcitvity);
	}

	@Test
	public void accountDetailsShowTheMaskedPhoneAndIdAndOpenTheirJobs() throws Exception {
		Accounts user = Accounts.register();
		verified(user);
		AppHost host = user.signedIn();
		// The masked phone keeps the first three digits and everything from index 7. For example,
		// 13812345678 becomes 138****5678.
		String masked = user.phone.substring(0, 3) + "****" + user.phone.substring(7);
		host.click(R.id.main_tabs_mine);
		assertEquals(masked, text(host.current(), R.id.phone_view));
		host.click(R.id.account_user_center_bar_view);
		assertTrue(host.click(R.id.account_details_item) instanceof CunliAccountDetailsActivity);
		// verified() leaves the account under the name 张三, and the email row reads 未绑定 (unbound)
		// until an address is set.
		assertTrue(shown(host).contains("|实名认证|已认证|张三|" + user.nick + "|绑定手机|" + masked + "|绑定邮箱|未绑定|"));

		assertTrue(host.click(R.id.real_name_view) instanceof CunliIdentityVerActivity);
		assertTrue(shown(host).contains("|张三|110101********" + user.phone.substring(7) + "|你已通过实名认证|"));
		host.back();
		assertTrue(host.click(R.id.bind_phone_view) instanceof CunliBindPhoneActivity);
		assertTrue(shown(host).contains("|修改绑定手机|" + masked + "|"));
		host.back();
		assertTrue(host.click(R.id.bind_email_view) instanceof CunliBindEmailActivity);
	}

	@Test
	public void changedBoundPhoneChecksBothCodesAndLogsIn() throws Exception {
		Accounts user = Accounts.register();
		AppHost host = user.signedIn();
		host.click(R.id.main_tabs_mine);
		host.click(R.id.account_user_center_bar_view);
		host.click(R.id.account_details_item);
		host.click(R.id.bind_phone_view);
		// Changing the number takes two steps. The current phone's code unlocks the new-number
		// screen, and then the new phone's code completes the change.
		assertTrue(host.click(R.id.activity_bind_phone_change_layout) instanceof CunliChangeBindPhoneActivity);
		host.click(R.id.bind_phone_submit_button);
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		host.click(R.id.activity_change_bind_phone_sendcode_tv);
		String code = lastCode(user.phone);
		// The wrong code is chosen to differ from the one sent: 222222 if the sent code is 111111,
		// otherwise 111111. The guess can therefore never match by chance.
		host.type(R.id.activity_change_bind_phone_code_et, code.equals("111111") ? "222222" : "111111");
		host.click(R.id.bind_phone_submit_button);
		assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());
		host.type(R.id.activity_change_bind_phone_code_et, code);
		assertTrue(host.click(R.id.bind_phone_submit_button) instanceof CunliBindNewPhoneActivity);

		// The new number keeps the old one's length and tail and replaces its first two digits
		// with 15.
		String phone = "15" + user.phone.substring(2);
		host.click(R.id.activity_bind_new_phone_sendcode_tv);
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
		// A seven-digit number is rejected as malformed before any code is requested.
		host.type(R.id.activity_bind_new_phone_et, "1590000");
		host.click(R.id.activity_bind_new_phone_sendcode_tv);
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		host.type(R.id.activity_bind_new_phone_et, phone);
		host.click(R.id.activity_bind_new_phone_sendcode_tv);
		code = lastCode(phone);
		// The new-number screen reuses the code field and submit button ids of the previous
		// screen, so the same ids reach its controls.
		host.type(R.id.activity_change_bind_phone_code_et, code.equals("111111") ? "222222" : "111111");
		host.click(R.id.bind_phone_submit_button);
		assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());
		host.type(R.id.activity_change_bind_phone_code_et, code);
		// Success returns to account details rather than to the bind screen, and the details row
		// already shows the new masked number.
		assertTrue(host.click(R.id.bind_phone_submit_button) instanceof CunliAccountDetailsActivity);
		assertEquals("绑定新手机成功", ShadowToast.getTextOfLatestToast());
		String masked = phone.substring(0, 3) + "****" + phone.substring(7);
		assertTrue(shown(host).contains("|绑定手机|" + masked + "|"));

		// Logging out and signing in with the new number and the old password proves the server
		// moved the login to the new phone.
		host.back();
		host.click(R.id.logout_layout);
		host.click(R.id.main_tabs_mine);
		host.type(R.id.nameInput, phone);
		host.type(R.id.passwordInput, Accounts.PASSWORD);
		ServicesTest.pause(); // the login button takes one tap in 500 ms
		host.click(R.id.btn_submit);
		// The gesture is drawn twice, and only the second draw lands on the main tabs.
		host.draw(R.id.lockPatternView, Accounts.GESTURE);
		assertTrue(host.draw(R.id.lockPatternView, Accounts.GESTURE) instanceof MainActivity);
		host.click(R.id.main_tabs_mine);
		assertEquals(masked, text(host.current(), R.id.phone_view));
	}

	@Test
	public void emailBoundFromAccountDetailsIsShownThere() throws Exception {
		Accounts user = Accounts.register();
		AppHost host = user.signedIn();
		host.click(R.id.main_tabs_mine);
		host.click(R.id.account_user_center_bar_view);
		host.click(R.id.account_details_item);
		assertTrue(host.click(R.id.bind_email_view) instanceof CunliBindEmailActivity);
		// The title reads 绑定邮箱 while no email is bound. At the end, after binding, the same screen
		// reads 更换绑定邮箱.
		assertEquals("绑定邮箱", text(host.current(), R.id.tv_title_main));
		host.click(R.id.submit_button);
		assertEquals("邮箱不能为空", ShadowToast.getTextOfLatestToast());
		// An address without a dot in its domain is rejected as badly formed.
		host.type(R.id.bind_email_edit, "li.si@example");
		host.click(R.id.submit_button);
		assertEquals("请输入正确格式的邮箱", ShadowToast.getTextOfLatestToast());
		// Building the address from the nickname keeps it unique per registered account.
		String email = user.nick + "@example.com";
		host.type(R.id.bind_email_edit, email);
		assertTrue(host.click(R.id.submit_button) instanceof CunliBindEmailSuccessActivity);
		assertTrue(shown(host).contains("|已发送验证邮件至：" + email + "|"));
		assertTrue(host.click(R.id.detail_assets_fund_btn) instanceof MainActivity);

		host.click(R.id.main_tabs_mine);
		host.click(R.id.account_user_center_bar_view);
		host.click(R.id.account_details_item);
		// Account details list the address as bound right after the verification mail is sent,
		// without any link being followed.
		assertTrue(shown(host).contains("|绑定邮箱|" + email + "|"));
		host.click(R.id.bind_email_view);
		assertEquals("更换绑定邮箱", text(host.current(), R.id.tv_title_main));
	}
}
