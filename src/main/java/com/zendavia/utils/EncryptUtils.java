/*
 * Hashes a string with MD5 and writes the 16 digest bytes as 32 hex digits. Callers reach it
 * through one instance, created lazily under the class lock.
 */
package com.zendavia.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码加密: a password is sent as the MD5 of its UTF-8 bytes, 32 lowercase hex digits.
 */
public class EncryptUtils {

	private static EncryptUtils instance;

	private EncryptUtils() {
	}

	public static synchronized EncryptUtils getInstance() {
		if (instance == null) {
			instance = new EncryptUtils();
		}
		return instance;
	}

	public String encrypt(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder builder = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff lifts the signed byte into 0 to 255, so -1 prints as ff; %02x pads, so
				// 10 prints as 0a.
				builder.append(String.format("%02x", b & 0xff));
			}
			return builder.toString();
		} catch (NoSuchAlgorithmException e) {
			// MD5 and UTF-8 must exist on every Java platform, so neither branch is expected to
			// run; both turn the checked exception into an unchecked one.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
