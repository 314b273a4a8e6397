// Stand-in for the platform's web server: listens on 127.0.0.1 port 80 (http) and 443 (https) for every host name the
// app uses (the test JVM maps them to 127.0.0.1 with src/test/hosts), and also serves the payment gateway and chat pages.
package com.zendavia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Start with {@link #start()} (idempotent) or {@link #main}. Settings (system properties): server.catalogue
 * (default stubs/server/catalogue.json), server.keystore (default target/tls/server.p12, password changeit),
 * server.http.port (80), server.https.port (443).
 */
public final class Server {
	static final byte[] PLACEHOLDER_PNG = placeholder();
	private static Api api;

	private Server() {
	}

	@SuppressWarnings("unchecked")
	public static synchronized void start() throws Exception {
		if (api != null) return;
		Api a = new Api((Map<String, Object>) Json.parse(Files.readString(
				new File(System.getProperty("server.catalogue", "stubs/server/catalogue.json")).toPath(), StandardCharsets.UTF_8)));
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("server.http.port", 80)), 0);
		http.createContext("/", ex -> handle(a, ex));
		http.setExecutor(Executors.newCachedThreadPool());
		File keystore = new File(System.getProperty("server.keystore", "target/tls/server.p12"));
		HttpsServer https = null;
		if (keystore.isFile()) {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(keystore)) {
				ks.load(in, "changeit".toCharArray());
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, "changeit".toCharArray());
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("server.https.port", 443)), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			https.createContext("/", ex -> handle(a, ex));
			https.setExecutor(Executors.newCachedThreadPool());
		} else {
			System.err.println("server: " + keystore + " not found, https is off (the build makes it)");
		}
		http.start();
		if (https != null) https.start();
		api = a;
	}

	/**
	 * The payment gateway's confirmation of a recharge order (the order id of createOrderPage): credits the user's balance with a
	 * record and a message. For test code only; nothing the app can reach calls it. Returns false for an unknown or paid order.
	 */
	public static boolean payOrder(String orderId) {
		Api a = api;
		if (a == null) return false;
		synchronized (a) {
			return a.payOrder(orderId);
		}
	}

	/** The user's SMS inbox: the live verification code last sent to the phone, or null. For test code only. */
	public static String lastCode(String phone) {
		Api a = api;
		if (a == null) return null;
		synchronized (a) {
			return a.lastCode(phone);
		}
	}

	/** For test code only: the latest version checkversion reports, and whether it is a forced update (1). */
	public static void setVersion(String version, int forceUpdate) {
		Api a = api;
		synchronized (a) {
			a.setVersion(version, forceUpdate);
		}
	}

	/** For test code only: makes the user with that phone a sales user (type 9) or another type; false for an unknown phone. */
	public static boolean setUserType(String mobile, int type) {
		Api a = api;
		synchronized (a) {
			return a.setUserType(mobile, type);
		}
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("server: listening on 127.0.0.1:" + Integer.getInteger("server.http.port", 80) + " and :"
				+ Integer.getInteger("server.https.port", 443) + " (Ctrl-C stops it)");
	}

	private static void handle(Api a, HttpExchange ex) {
		try {
			Map<String, String> params = new HashMap<>();
			Map<String, byte[]> files = new HashMap<>();
			decode(ex.getRequestURI().getRawQuery(), params);
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			if (type.startsWith("multipart/form-data")) multipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
			else decode(new String(body, StandardCharsets.UTF_8), params);
			Api.Reply r;
			synchronized (a) {
				r = a.serve(ex.getRequestMethod(), ex.getRequestURI().getPath(), params, files);
			}
			ex.getResponseHeaders().set("Content-Type", r.type);
			if (r.location != null) ex.getResponseHeaders().set("Location", r.location);
			ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(r.body);
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
				// the exchange is closed below
			}
		} finally {
			ex.close();
		}
	}

	private static void decode(String form, Map<String, String> into) {
		if (form == null || form.isEmpty()) return;
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	/** Reads the parts of a multipart/form-data body: file parts into files, the others into params. */
	private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary.replace("\"", "")))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) continue;
			String head = part.substring(0, split), content = part.substring(split + 4);
			if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
			java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
			if (!name.find()) continue;
			byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
			if (head.contains("filename=")) files.put(name.group(1), bytes);
			else params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
		}
	}

	private static byte[] placeholder() {
		try {
			BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, (x + y) % 8 < 4 ? 0xE8E8E8 : 0xD0D0D0);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			return out.toByteArray();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
