/*
 * Calls the static methods of com.zendavia.server.Server by name through reflection. Every call
 * loads that class through the system class loader, so all tests reach one copy of it and share
 * its state, whatever loader they run under.
 */
package com.zendavia.testing;

import java.lang.reflect.InvocationTargetException;

/**
 * Starts the server stand-in (stubs/server, com.zendavia.server.Server) once per test JVM. The server is loaded by the JVM's own
 * class loader, not by a Robolectric sandbox, so every sandbox talks to the same server and its state.
 */
public final class ServerHelper {

	private ServerHelper() {
	}

	/** Starts the server on 127.0.0.1:80 and :443; later calls do nothing. */
	public static void start() {
		call("start", new Class<?>[0]);
	}

	/** Plays the payment gateway confirming a recharge order (the orderId of createOrderPage); false for an unknown or paid order. */
	public static boolean payOrder(String orderId) {
		return (Boolean) call("payOrder", new Class<?>[] {String.class}, orderId);
	}

	/** Sets the latest version the server reports (the manifest's versionCode is 1) and whether it is forced (1). */
	public static void setVersion(String version, int forceUpdate) {
		// int.class, not Integer.class, lets getMethod match a primitive int parameter; invoke
		// unboxes forceUpdate for it.
		call("setVersion", new Class<?>[] {String.class, int.class}, version, forceUpdate);
	}

	/** Sets the user type of the user with that phone (9 = a sales user); false for an unknown phone. */
	public static boolean setUserType(String phone, int type) {
		return (Boolean) call("setUserType", new Class<?>[] {String.class, int.class}, phone, type);
	}

	/** The user's SMS inbox: the live verification code the server last sent to the phone, or null. */
	public static String lastCode(String phone) {
		return (String) call("lastCode", new Class<?>[] {String.class}, phone);
	}

	private static Object call(String method, Class<?>[] types, Object... args) {
		try {
			// invoke gets null as its target, so only static methods can be called.
			return Class.forName("com.zendavia.server.Server", true, ClassLoader.getSystemClassLoader()).getMethod(method, types).invoke(null, args);
		} catch (InvocationTargetException e) {
			// The server's own exception becomes the cause instead of the reflection wrapper, so
			// failures show the server-side error.
			throw new IllegalStateException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
