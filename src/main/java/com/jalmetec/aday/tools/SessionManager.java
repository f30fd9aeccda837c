/*
 * Keeps app settings in one shared preferences store through typed put and get methods, and saves
 * whole objects as JSON text via Gson. Each put commits its own edit at once, and putObject and
 * getObject pair up by writing and parsing that JSON under the same key.
 */
package com.jalmetec.aday.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;

public class SessionManager {
	private SharedPreferences _pref = null;
	private Context _c = null;
	private Gson GSON;

	public SessionManager(Context c) {
		_c = c;
		// Every instance opens the same "xmlFile" store, so keys are shared across the whole app.
		_pref = _c.getSharedPreferences("xmlFile", Context.MODE_PRIVATE);
		GSON = new Gson();
	}

	public void putString(String key, String val) {
		Editor prefEdit = _pref.edit();
		prefEdit.putString(key, val);
		// commit() writes synchronously and returns a success flag, which every put method here
		// ignores.
		prefEdit.commit();
	}

	public void putBoolean(String key, Boolean val) {
		Editor prefEdit = _pref.edit();
		prefEdit.putBoolean(key, val);
		prefEdit.commit();
	}

	public void putInt(String key, int val) {
		Editor prefEdit = _pref.edit();
		prefEdit.putInt(key, val);
		prefEdit.commit();
	}

	public void putFloat(String key, Float val) {
		Editor prefEdit = _pref.edit();
		prefEdit.putFloat(key, val);
		prefEdit.commit();
	}

	public void putLong(String key, Long val) {
		Editor prefEdit = _pref.edit();
		prefEdit.putLong(key, val);
		prefEdit.commit();
	}

	/**
	 * Rejects a null object or a null or empty key before touching the store; the JSON is stored
	 * as a plain string, so getString on that key returns the raw JSON.
	 */
	public void putObject(String key, Object object) {
		if (object == null) {
			throw new IllegalArgumentException("Object is null");
		}
		if (key == null || key.equals("")) {
			throw new IllegalArgumentException("Key is empty or null");
		}
		Editor prefEdit = _pref.edit();
		prefEdit.putString(key, GSON.toJson(object));
		prefEdit.commit();
	}

	public String getString(String key, String defaultValue) {
		return _pref.getString(key, defaultValue);
	}

	public Boolean getBoolean(String key, boolean defaultValue) {
		return _pref.getBoolean(key, defaultValue);
	}

	public Float getFloat(String key, float defaultValue) {
		return _pref.getFloat(key, defaultValue);
	}

	public int getInt(String key, int defaultValue) {
		return _pref.getInt(key, defaultValue);
	}

	public Long getLong(String key, long defaultValue) {
		return _pref.getLong(key, defaultValue);
	}

	/**
	 * Returns null when the key is absent; any exception Gson throws while parsing becomes an
	 * IllegalArgumentException naming the key, for example when the stored string is not JSON.
	 */
	public <T> T getObject(String key, Class<T> type) {
		T result = null;
		String json = _pref.getString(key, null);
		if (json != null) {
			try {
				result = GSON.fromJson(json, type);
			} catch (Exception e) {
				throw new IllegalArgumentException("Object stored with key " + key + " is instance of other class");
			}
		}

		return result;
	}

}
