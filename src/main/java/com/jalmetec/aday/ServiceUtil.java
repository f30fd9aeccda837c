/*
 * Lazily created singleton whose one method gives the x_hash that callers put into each request
 * map beside aday_id and api_key.
 */
package com.jalmetec.aday;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Gives the parameters every service call sends.
 */
public class ServiceUtil {
	private static ServiceUtil _instance = null;

	private ServiceUtil() {

	}

	public static ServiceUtil getInstance() {
		if (_instance == null) {
			_instance = new ServiceUtil();
		}
		return _instance;
	}

	/**
	 * The x_hash: the MD5 hex digest of today's date as yyyyMMdd, which the server checks.
	 */
	public String getStandartServiceParameter() {
		// Locale.US keeps the digits ASCII whatever the device locale is.
		String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		try {
			StringBuilder hash = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(date.getBytes("UTF-8"))) {
				// %02x keeps each byte's leading zero, so the digest is always 32 lowercase hex
				// characters.
				hash.append(String.format("%02x", b));
			}
			return hash.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
