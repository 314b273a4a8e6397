/*
 * Drives recharge, withdraw and bank-card flows end to end through the app's screens and checks
 * the toasts, texts and balances they show. Each test registers a user through Accounts, prepares
 * the account at the server with verified, card, fund and payPassword, then signs in and steers
 * screens with AppHost clicks and typing. After each click it calls run so queued work settles
 * before the front screen is read. Recharge tests pass the payment screen's order to browse, which
 * replays that screen's WebView requests over HTTP while the app's own WebViewClient sees each
 * one. The shown helpers flatten visible views into one '|'-joined string, so assertions can match
 * whole runs of screen text.
 */
package com.zendavia.jobs;

import static com.zendavia.jobs.InvestTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zendavia.AppHost;
import com.zendavia.MainActivity;
import com.zendavia.R;
import com.zendavia.testing.Accounts;
import com.zendavia.testing.ServerHelper;
import com.zendavia.ui.activity.CunliAddBankCardAcitvity;
import com.zendavia.ui.activity.CunliBankListActivity;
import com.zendavia.ui.activity.CunliKQWebActivity;
import com.zendavia.ui.activity.CunliMentionNowAcitvity;
import com.zendavia.ui.activity.CunliMyInfoActivity;
import com.zendavia.ui.activity.CunliRechargeAcitvity;
import com.zendavia.ui.activity.CunliSelectBankCardActivity;
import com.zendavia.ui.activity.CunliTactionRecordsAcitvity;
import com.zendavia.ui.activity.RechargeAcitvity;
import com.zendavia.utils.EncryptUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Recharge, withdraw and bank cards (rows 19-22), from the main tabs against the server stand-in.
 * Under Robolectric a WebView loads no pages, so {@link #browse} plays the payment screen's WebView:
 * each request it would make goes first to the app's own WebViewClient (shouldInterceptRequest, and
 * shouldOverrideUrlLoading for a redirect), then to the server; the gateway's refresh is followed the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

	/**
	 * The first POST of every recharge goes here, and refresh resolves the relative address found
	 * in gateway pages against it.
	 */
	static final String GATEWAY = "https://www.99bill.com/mobilegateway/recvMerchantInfoAction.htm";

	@Test
	public void rechargePaidAtTheGatewayIsCredited() throws Exception {
		Accounts user = Accounts.register();
		// The real-name check is passed at the server before signing in, so the signed-in app
		// starts from a verified account.
		verified(user);
		AppHost host = user.signedIn();
		assertTrue(menu(host, 1) instanceof CunliRechargeAcitvity);
		host.type(R.id.recharge_amount_input, "500");
		Activity pay = host.click(R.id.recharge_button);
		assertTrue(pay instanceof CunliKQWebActivity);
		// The body is rebuilt from the order the payment screen was started with, and the gateway
		// page must echo the amount with two decimals, so 500 becomes "500.00 元".
		String page = browse(pay, GATEWAY, orderForm(pay));
		assertTrue(page, page.contains("500.00 元"));

		// The order is paid at the server by the orderId from the screen's intent, so the refresh
		// that follows finds it paid.
		assertTrue(ServerHelper.payOrder(order(pay).get("orderId").getAsString()));
		// A null from browse means the payment screen finished itself while handling the
		// post-payment request, either when intercepting it or on its redirect.
		assertNull(browse(pay, refresh(page), null));
		Activity main = host.run(0);
		assertTrue(main instanceof MainActivity);
		assertEquals("充值成功,棒棒哒~", text(main, R.id.cunli_caijing_animation_txt));
		assertEquals(View.VISIBLE, main.findViewById(R.id.cunli_caijing_animation_txt).getVisibility());

		menu(host, 1);
		// The recharge screen's balance carries two decimals and the unit with no space, so 500
		// shows as "500.00元".
		assertEquals("500.00元", text(host.current(), R.id.recharge_balance_text));
		host.back();
		assertTrue(menu(host, 6) instanceof CunliTactionRecordsAcitvity);
		// shown puts a bar after every text, so "|+500.00|" matches only a text view that reads
		// exactly "+500.00".
		assertTrue(shown(host).contains("充值|"));
		assertTrue(shown(host).contains("|+500.00|"));
		host.back();
		host.click(R.id.home_iv_more);
		// The more button opens a popup window, not an activity, so its second item is reached
		// through Robolectric's latest popup and leads to the message screen.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.more_second_popup_item).performClick();
		assertTrue(host.run(0) instanceof CunliMyInfoActivity);
		assertTrue(shown(host).contains("|我的消息|清空|充值成功|"));
	}

	@Test
	public void rechargeAmountChecksAndAnUnpaidOrderCreditsNothing() throws Exception {
		Accounts user = Accounts.register();
		// signed out, the plain recharge screen's order is refused and no payment page opens
		AppHost out = new AppHost();
		// This host never signs in, and it opens the plain recharge screen directly rather than
		// through the tabs menu.
		out.launchToTabs();
		out.start(new Intent(RuntimeEnvironment.getApplication(), RechargeAcitvity.class), -1);
		out.type(R.id.text_amount, "100");
		// Clicking recharge while signed out leaves the same screen in front, which shows that no
		// payment screen opened.
		assertTrue(out.click(R.id.btn_recharge) instanceof RechargeAcitvity);
		verified(user);
		AppHost host = user.signedIn();
		menu(host, 1);
		host.click(R.id.recharge_button);
		// The checks fire in this order: empty input, then the lower bound (0 is refused), then
		// the upper bound, where 200001 is one yuan over 20万 = 200000.
		assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
		host.type(R.id.recharge_amount_input, "0");
		host.click(R.id.recharge_button);
		assertEquals("充值金额必须大于1元", ShadowToast.getTextOfLatestToast());
		host.type(R.id.recharge_amount_input, "200001");
		host.click(R.id.recharge_button);
		assertEquals("充值金额不能大于20万", ShadowToast.getTextOfLatestToast());

		host.type(R.id.recharge_amount_input, "200");
		Activity pay = host.click(R.id.recharge_button);
		String page = browse(pay, GATEWAY, orderForm(pay));
		// The order was never paid, so the refresh returns a waiting page instead of null, and the
		// payment screen stays open.
		page = browse(pay, refresh(page), null);
		assertTrue(page, page.contains("等待支付"));
		assertFalse(pay.isFinishing());
		host.back();
		// The first back closes the payment screen and the second closes the recharge screen,
		// which leaves the main screen with no success animation.
		Activity main = host.back();
		assertTrue(main instanceof MainActivity);
		assertEquals(View.GONE, main.findViewById(R.id.cunli_caijing_animation_txt).getVisibility());
		menu(host, 1);
		assertEquals("0.00元", text(host.current(), R.id.recharge_balance_text));
	}

	@Test
	public void withdrawToAChosenCardLowersTheWithdrawableAmount() throws Exception {
		Accounts user = Accounts.register();
		// All set-up happens at the server before signing in: one card, 800 yuan from a paid
		// recharge order, and a pay password.
		String uid = verified(user);
		card(uid, "招商银行", "6225880112345678");
		fund(uid, 800);
		payPassword(user, "pay123");
		AppHost host = user.signedIn();
		Activity withdraw = menu(host, 2);
		assertTrue(withdraw instanceof CunliMentionNowAcitvity);
		// The withdraw screen shows the withdrawable amount with two decimals and no unit.
		assertEquals("800.00", text(withdraw, R.id.bank_account));
		chooseCard(host, 0);
		// Picking a card returns to the same withdraw activity instead of starting a new one.
		assertSame(withdraw, host.current());
		assertEquals("招商银行", text(withdraw, R.id.bankselect_edit));
		assertEquals(View.VISIBLE, withdraw.findViewById(R.id.banklogo).getVisibility());
		host.type(R.id.amount_edit, "300");
		host.click(R.id.btn_dialog_ok);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("300.00元", ((TextView) dialog.findViewById(R.id.tv_dialog_amount)).getText().toString());
		// Requesting the SMS code and then running the queue lets the request finish, so lastCode
		// returns the code just sent to this phone.
		dialog.findViewById(R.id.tv_dialog_smscode).performClick();
		host.run(0);
		((TextView) dialog.findViewById(R.id.et_dialog_paypsw)).setText("pay123");
		((TextView) dialog.findViewById(R.id.et_dialog_verifycode)).setText(ServerHelper.lastCode(user.phone));
		dialog.findViewById(R.id.dialog_button_ok).performClick();
		Activity main = host.run(0);
		assertEquals("您已提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
		assertTrue(main instanceof MainActivity);
		assertEquals("提现成功,记得回来呦~", text(main, R.id.cunli_caijing_animation_txt));
		// The withdrawable amount drops by the amount withdrawn: 800 − 300 = 500.
		assertEquals("500.00", text(menu(host, 2), R.id.bank_account));
	}

	@Test
	public void withdrawChecksAmountCardPayPasswordAndCode() throws Exception {
		Accounts user = Accounts.register();
		String uid = verified(user);
		card(uid, "中国银行", "6217001234567890123");
		fund(uid, 100);
		payPassword(user, "pay123");
		AppHost host = user.signedIn();
		menu(host, 2);
		// The amount is checked before the card, so an empty amount is reported even though no
		// card is chosen yet.
		host.click(R.id.btn_dialog_ok);
		assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
		host.type(R.id.amount_edit, "50");
		host.click(R.id.btn_dialog_ok);
		assertEquals("请选银行卡", ShadowToast.getTextOfLatestToast());
		chooseCard(host, 0);
		// Each pair is an input and its expected toast: a malformed number, 100.01, which is one
		// cent over the 100 funded, and 0.5, which is under the 1-yuan minimum.
		String[][] amounts = {{"1.2.3", "您输入的金额不正确"}, {"100.01", "提现金额不能大于可提现金额"}, {"0.5", "提现金额必须大于1元"}};
		for (String[] amount : amounts) {
			host.type(R.id.amount_edit, amount[0]);
			host.click(R.id.btn_dialog_ok);
			assertEquals(amount[1], ShadowToast.getTextOfLatestToast());
		}

		host.type(R.id.amount_edit, "50");
		host.click(R.id.btn_dialog_ok);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Inside the dialog the pay password is checked for presence first, then the code, and a
		// wrong code is refused before the password is ever checked.
		dialog.findViewById(R.id.dialog_button_ok).performClick();
		assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
		((TextView) dialog.findViewById(R.id.et_dialog_paypsw)).setText("wrong1");
		dialog.findViewById(R.id.dialog_button_ok).performClick();
		assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
		((TextView) dialog.findViewById(R.id.et_dialog_verifycode)).setText("123456");
		dialog.findViewById(R.id.dialog_button_ok).performClick();
		assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
		dialog.findViewById(R.id.tv_dialog_smscode).performClick();
		host.run(0);
		((TextView) dialog.findViewById(R.id.et_dialog_verifycode)).setText(ServerHelper.lastCode(user.phone));
		// With a real code, the wrong password "wrong1" is refused only after the reply arrives,
		// which is why the queue is run before the toast is read.
		dialog.findViewById(R.id.dialog_button_ok).performClick();
		host.run(0);
		assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(host.current() instanceof CunliMentionNowAcitvity);
		// A refused withdrawal leaves the user on the withdraw screen with the full 100 still
		// withdrawable.
		assertEquals("100.00", text(host.current(), R.id.bank_account));
	}

	@Test
	public void cardListShowsBankIconsAndDeletesACardOnConfirm() throws Exception {
		Accounts user = Accounts.register();
		String uid = verified(user);
		card(uid, "招商银行", "6225880112345678");
		card(uid, "中国银行", "6217001234567890123");
		AppHost host = user.signedIn();
		host.click(R.id.main_tabs_mine);
		Activity cards = host.click(R.id.account_identify_btn);
		assertTrue(cards instanceof CunliSelectBankCardActivity);
		// Cards appear in the order they were added, each as its bank name and the last four
		// digits of its number ("6225880112345678" shows as 5678), followed by the add-card
		// footer.
		assertTrue(shown(host).contains("|招商银行|5678|中国银行|0123|添加银行卡|"));
		ListView list = cards.findViewById(R.id.cunli_select_bank_listView);
		assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.item_bankicon)).getDrawable());
		assertNotNull(((ImageView) list.getChildAt(1).findViewById(R.id.item_bankicon)).getDrawable());
		list.performItemClick(list.getChildAt(0), 0, 0);
		// Opened from the mine tab, a plain tap on a card keeps the list in front.
		assertSame(cards, host.run(0));

		// performItemClick only covers taps, so the long press is delivered by calling the list's
		// long-click listener directly.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定删除银行卡？"));
		button(ShadowDialog.getLatestDialog(), "取消").performClick();
		assertTrue(shown(host).contains("|招商银行|5678|中国银行|0123|"));
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		button(ShadowDialog.getLatestDialog(), "确认").performClick();
		host.run(0);
		assertEquals("删除银行卡成功", ShadowToast.getTextOfLatestToast());
		// After deletion the list reloads with only the second card; the double bar comes from an
		// empty text between the title and the first card.
		assertTrue(shown(host).contains("|我的银行卡||中国银行|0123|添加银行卡|"));
		host.back();
		assertTrue(host.click(R.id.account_identify_btn) instanceof CunliSelectBankCardActivity);
		// Reopening the list reads it again, so the deleted card's absence shows the deletion
		// reached the server.
		assertFalse(shown(host).contains("招商银行"));
	}

	@Test
	public void cardAddedWithTheBankPickerAppearsInTheList() throws Exception {
		Accounts user = Accounts.register();
		verified(user);
		AppHost host = user.signedIn();
		host.click(R.id.main_tabs_mine);
		Activity cards = host.click(R.id.account_identify_btn);
		Activity add = openAddCard(host);
		assertTrue(host.click(R.id.cunli_addbankcard_bankname_tv) instanceof CunliBankListActivity);
		// Position 12 of the picker grid is the bank the next assertion expects, 中国银行.
		pickBank(host, 12);
		assertSame(add, host.current());
		assertEquals("中国银行", text(add, R.id.cunli_addbankcard_bankname_tv));
		assertNotNull(((ImageView) add.findViewById(R.id.cunli_addbankcard_bankicon)).getDrawable());
		host.type(R.id.cunli_addbankcard_branchname_tv, "上海");
		host.type(R.id.cunli_addbankcard_cardnumber_tv, "6217001234567890123");
		// A successful submit finishes the add screen and returns to the card list opened earlier.
		assertSame(cards, host.click(R.id.submit_button));
		assertEquals("添加银行卡成功", ShadowToast.getTextOfLatestToast());
		assertTrue(shown(host).contains("|我的银行卡||中国银行|0123|添加银行卡|"));
	}

	@Test
	public void cardChecksBranchNameBankAndNumber() throws Exception {
		Accounts user = Accounts.register();
		String uid = verified(user);
		card(uid, "招商银行", "6225880112345678");
		AppHost host = user.signedIn();
		host.click(R.id.main_tabs_mine);
		host.click(R.id.account_identify_btn);
		openAddCard(host);
		host.click(R.id.submit_button);
		// The branch name must be Chinese characters: both an empty name and a Latin one get the
		// same toast, and only after that is the bank checked.
		assertEquals("开户行名称请输入汉字", ShadowToast.getTextOfLatestToast());
		host.type(R.id.cunli_addbankcard_branchname_tv, "Shanghai");
		host.click(R.id.submit_button);
		assertEquals("开户行名称请输入汉字", ShadowToast.getTextOfLatestToast());
		host.type(R.id.cunli_addbankcard_branchname_tv, "上海");
		host.click(R.id.submit_button);
		assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());
		host.click(R.id.cunli_addbankcard_bankname_tv);
		pickBank(host, 1);
		// Numbers of 15 and 23 digits are both refused, while the 16-digit number below gets past
		// this check.
		for (String number : new String[] {"622588011234567", "62258801123456789012345"}) {
			host.type(R.id.cunli_addbankcard_cardnumber_tv, number);
			host.click(R.id.submit_button);
			assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
		}
		host.type(R.id.cunli_addbankcard_cardnumber_tv, "6225880112345678");
		assertTrue(host.click(R.id.submit_button) instanceof CunliAddBankCardAcitvity);
		// A card number that is already bound keeps the add screen in front and reports the
		// duplicate.
		assertEquals("该银行卡已绑定", ShadowToast.getTextOfLatestToast());
	}

	// ---------------------------------------------------------------- the user's steps

	/** From the withdraw screen: the card field opens the card list, where the card at that position is tapped. */
	static void chooseCard(AppHost host, int position) {
		assertTrue(host.click(R.id.bankselect_edit) instanceof CunliSelectBankCardActivity);
		// Letting queued work settle first ensures the list rows exist before getChildAt reads
		// them.
		host.run(100);
		ListView list = host.current().findViewById(R.id.cunli_select_bank_listView);
		// The position doubles as the item id, as the tests do not look at ids.
		list.performItemClick(list.getChildAt(position), position, position);
		host.run(0);
	}

	/** From the card list: its footer opens the add-card screen. */
	static Activity openAddCard(AppHost host) {
		host.run(100);
		ListView list = host.current().findViewById(R.id.cunli_select_bank_listView);
		// The footer is taken as the last child, which holds only while every row is laid out,
		// because getChildAt counts only the views the list has created.
		list.getChildAt(list.getChildCount() - 1).performClick();
		Activity add = host.run(0);
		assertTrue(add instanceof CunliAddBankCardAcitvity);
		return add;
	}

	/** In the bank picker: taps the bank at that position of the grid. */
	static void pickBank(AppHost host, int position) {
		GridView grid = host.current().findViewById(R.id.activity_bank_list_grid);
		grid.performItemClick(grid.getChildAt(position), position, position);
		host.run(0);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Everything the screen in front shows as text, in view order, each followed by '|'. */
	static String shown(AppHost host) {
		host.run(100);
		return shown(host.current().getWindow().getDecorView());
	}

	static String shown(View view) {
		// A view that is INVISIBLE or GONE adds nothing, and neither do its children.
		if (view.getVisibility() != View.VISIBLE) return "";
		StringBuilder b = new StringBuilder();
		// Any TextView subclass, buttons and edit fields included, adds its text followed by a
		// bar; group children are then visited in index order, so a title "我的银行卡" followed by an
		// empty text yields "我的银行卡||".
		if (view instanceof TextView) b.append(((TextView) view).getText()).append('|');
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(shown(((ViewGroup) view).getChildAt(i)));
		}
		return b.toString();
	}

	/** The button with that text in the dialog. */
	static View button(Dialog dialog, String label) {
		java.util.ArrayList<View> found = new java.util.ArrayList<>();
		// findViewsWithText matches text that contains the label, ignoring case, so exactly one
		// match is required to keep the chosen button unambiguous.
		dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());
		return found.get(0);
	}

	// ---------------------------------------------------------------- the payment screen's WebView

	/**
	 * One request of the payment screen's WebView: the app's WebViewClient is asked first, then the
	 * server answers; a redirect goes past shouldOverrideUrlLoading and is followed. Returns the page,
	 * or null once the screen has closed.
	 */
	static String browse(Activity screen, String url, String form) throws Exception {
		WebView web = screen.findViewById(R.id.webView);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// The client's returned response is ignored; the call is made because the app may finish
		// the screen while handling it.
		client.shouldInterceptRequest(web, url);
		if (screen.isFinishing()) return null;
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		// Redirects are not followed automatically, so that each hop passes through the client's
		// shouldOverrideUrlLoading.
		c.setInstanceFollowRedirects(false);
		if (form != null) {
			// Writing a body makes HttpURLConnection send a POST; with no form the request is a
			// plain GET.
			c.setDoOutput(true);
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
		}
		if (c.getResponseCode() == 302) {
			// The Location header is resolved against the current URL, so a relative redirect
			// works. If the client returns true it has taken the redirect, so null is returned;
			// otherwise the next hop is fetched as a GET.
			String next = new URL(new URL(url), c.getHeaderField("Location")).toString();
			return client.shouldOverrideUrlLoading(web, next) ? null : browse(screen, next, null);
		}
		String page;
		try (InputStream in = c.getInputStream()) {
			page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// The client is told the page finished only after its body has been read, as a real
		// WebView would report it.
		client.onPageFinished(web, url);
		return page;
	}

	/** Where the gateway's page refreshes to. */
	static String refresh(String page) throws Exception {
		// The address is the text after "url=" up to the next double quote, so url=/pay/q?id=7"
		// yields "/pay/q?id=7", which is then resolved against GATEWAY.
		Matcher m = Pattern.compile("url=([^\"]+)\"").matcher(page);
		assertTrue(page, m.find());
		return new URL(new URL(GATEWAY), m.group(1)).toString();
	}

	static JsonObject order(Activity screen) {
		// The serializable order extra is turned into a JSON tree with Gson, so that its fields
		// can be read by name.
		return new Gson().toJsonTree(screen.getIntent().getSerializableExtra("SER_KEY")).getAsJsonObject();
	}

	/** The body the payment screen posts to the gateway: the order's fields in the screen's order, joined by its own appendParam. */
	static String orderForm(Activity screen) {
		JsonObject order = order(screen);
		String form = "";
		// The keys follow a fixed order, and the screen's own appendParam joins them, so
		// separators and encoding match what the app posts.
		for (String k : new String[] {"inputCharset", "pageUrl", "bgUrl", "version", "language", "signType", "merchantAcctId",
				"payerIdType", "payerId", "orderId", "orderAmount", "orderTime", "payType", "redoFlag", "signMsg"}) {
			form = ((CunliKQWebActivity) screen).appendParam(form, k, order.get(k).getAsString());
		}
		return form;
	}

	// ---------------------------------------------------------------- set-up at the server

	/** A request to the server that must succeed. */
	static JSONObject post(String action, String form) throws Exception {
		JSONObject reply = Accounts.post(action, form);
		// The server reports success as result "0", and the whole reply becomes the failure
		// message.
		assertEquals(reply.toString(), "0", reply.getString("result"));
		return reply;
	}

	static String uid(Accounts user) throws Exception {
		// The user logs in with the nick and the shared password, encrypted the way the app
		// encrypts it, only to learn the uid.
		return post("mobile/login.action", "name=" + user.nick + "&password=" + EncryptUtils.getInstance().encrypt(Accounts.PASSWORD))
				.getString("uid");
	}

	/** A user who has passed the real-name check (an ID number unique to the phone); returns the uid. */
	static String verified(Accounts user) throws Exception {
		String uid = uid(user);
		// The ID is a fixed prefix plus the phone from index 7 on; for an 11-digit phone such as
		// 13800001234 that gives 110101199001011234, so each phone gets its own ID.
		post("mobile_se/confirmName.action", "uid=" + uid + "&raleName=" + URLEncoder.encode("张三", "UTF-8") + "&idCard=11010119900101"
				+ user.phone.substring(7));
		return uid;
	}

	static void card(String uid, String bank, String number) throws Exception {
		// The branch, city code and bank code are fixed; only the bank name and card number vary
		// between calls.
		post("mobile_se/addBankCard.action", "uid=" + uid + "&recive=" + URLEncoder.encode("北京", "UTF-8") + "&city=0301&bankCode=X&bankName="
				+ URLEncoder.encode(bank, "UTF-8") + "&bankId=" + number);
	}

	/** A recharge order of that many yuan, paid at the gateway; returns the uid. */
	static String fund(String uid, int yuan) throws Exception {
		// The amount is sent in hundredths of a yuan, so 800 yuan is posted as 80000; the order is
		// then paid straight away through ServerHelper.
		assertTrue(ServerHelper.payOrder(post("mobile_se/createOrderPage.action", "uid=" + uid + "&amount=" + yuan * 100).getString("orderId")));
		return uid;
	}

	/** The first pay password, set as the forgotten-pay-password job sets it (a code of type 8, then resetZhiPassword). */
	static void payPassword(Accounts user, String password) throws Exception {
		post("mobile/sendverifycode.action", "mobileNo=" + user.phone + "&type=8");
		// The code that the type-8 request just sent is read back for this phone and used at once,
		// and the new pay password is encrypted as the app encrypts it.
		post("mobile/resetZhiPassword.action", "mobileNo=" + user.phone + "&verifyCode=" + ServerHelper.lastCode(user.phone) + "&newPayPassword1="
				+ EncryptUtils.getInstance().encrypt(password));
	}
}
