/*
 * Changes Retrofit's failure callback so that subclasses also receive the error body parsed as
 * JSON. The one-argument form is final, so subclasses implement only the two-argument form.
 */
package com.jalmetec.aday.service;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.mime.TypedByteArray;

public abstract class CustomCallback<T> implements Callback<T> {
	public abstract void failure(RetrofitError error, JsonElement json);

	@Override
	public final void failure(RetrofitError error) {
		Gson gson = new Gson();
		String json = "";
		JsonElement data = null;
		try {
			// Any problem here, such as no response, a body of another type or text that is not
			// JSON, is swallowed and leaves data null.
			json = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
			data = gson.fromJson(json, JsonElement.class);
		} catch (Exception e) {}
		failure(error, data);
	}
	
}
