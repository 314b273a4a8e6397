/*
 * Makes platform users and signs them into the app. register starts the server, picks a phone
 * number unique within the run and registers it with a verification code fetched from the server.
 * Each form goes through post, which tests also call directly to act on the server outside the
 * app. signIn drives an AppHost that is already on the main tabs, using the user's nick, PASSWORD
 * and GESTURE; signedIn launches a host to those tabs first.
 */
package com.zendavia.testing;

import android.app.Activity;

import com.zendavia.AppHost;
import com.zendavia.R;
import com.zendavia.utils.EncryptUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A platform user for the jobs that begin signed in: registered at the server stand-in as the app
 * registers one (a code of type 1, then register of type 2), and signed in through the app's own
 * login and gesture screens.
 */
public final class Accounts {

	/**
	 * Sent encrypted through EncryptUtils at registration, but typed in plain by signIn.
	 */
	public static final String PASSWORD = "abc12345";
	/** The gesture every signed-in test draws: the top row and the middle of the right column. */
	public static final int[] GESTURE = {0, 1, 2, 5};
	private static final AtomicInteger COUNT = new AtomicInteger();
	private static final String SERVER = "https://www.lending.example/invest/";

	/**
	 * Eleven digits starting with 13; ServerHelper.setUserType and lastCode take this same string.
	 */
	public final String phone;
	/**
	 * Registered as the nick name and typed as the login name by signIn.
	 */
	public final String nick;

	private Accounts(String phone, String nick) {
		this.phone = phone;
		this.nick = nick;
	}

	/** A new user, known to the server, unknown to the app. */
	public static Accounts register() {
		ServerHelper.start();
		int n = COUNT.incrementAndGet();
		// ms/10*100 leaves two low digits for the counter, so calls within the same 10 ms still
		// differ. For example, at 5000000000123 ms with n 1 the sum is 50000000001201, which %
		// 10^9 is 1201, giving 13000001201.
		String phone = String.format("13%09d", (System.currentTimeMillis() / 10 * 100 + n) % 1000000000L);
		// Here the nick is user00001201: "user" plus everything after the first three digits.
		Accounts user = new Accounts(phone, "user" + phone.substring(3));
		try {
			// The server returns the code in verifyCode, so no SMS inbox is read.
			String code = post("mobile/sendverifycode.action", "mobileNo=" + phone + "&type=1").getString("verifyCode");
			JSONObject reply = post("mobile/register.action", "mobileNo=" + phone + "&nickName=" + user.nick + "&type=2&verifyCode="
					+ code + "&password=" + EncryptUtils.getInstance().encrypt(PASSWORD));
			// Any result other than "0" fails at once, with the whole reply as the message.
			if (!"0".equals(reply.getString("result"))) {
				throw new IllegalStateException(reply.toString());
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return user;
	}

	/** From the main tabs: the Mine tab, the login screen, the gesture drawn twice; ends back on the tabs. */
	public Activity signIn(AppHost host) {
		host.click(R.id.main_tabs_mine);
		host.type(R.id.nameInput, nick);
		host.type(R.id.passwordInput, PASSWORD);
		host.click(R.id.btn_submit);
		host.draw(R.id.lockPatternView, GESTURE);
		return host.draw(R.id.lockPatternView, GESTURE);
	}

	/** The app started as the launcher starts it, on the main tabs, with this user signed in. */
	public AppHost signedIn() {
		AppHost host = new AppHost();
		// launchToTabs must come first because signIn begins by tapping the Mine tab.
		host.launchToTabs();
		signIn(host);
		return host;
	}

	/**
	 * A change or a look-up at the server by other means than the app under test (the web site, a payment,
	 * another user's app): posts the form to the path below /invest/ and returns the JSON reply.
	 */
	public static JSONObject post(String pathBelowInvest, String form) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + pathBelowInvest).openConnection();
			// doOutput makes the request a POST, with the form as its body.
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
			// An HTTP error status makes getInputStream throw IOException, which ends in
			// IllegalStateException just as a JSON parse failure does.
			try (InputStream in = connection.getInputStream()) {
				return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
		} catch (IOException | JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
