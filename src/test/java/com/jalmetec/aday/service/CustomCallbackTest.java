/*
 * Checks how CustomCallback hands errors on: a live 401 from the local server arrives as parsed
 * JSON, while a hand-made HTML error page arrives as a null JsonElement beside the same
 * RetrofitError.
 */
package com.jalmetec.aday.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonElement;
import com.jalmetec.aday.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

@RunWith(RobolectricTestRunner.class)
public class CustomCallbackTest {

	@Test
	public void aRefusedCallHandsTheErrorBodyOnAsJson() throws Exception {
		StandIn.start();
		// Only aday_id is sent, so the server refuses the call because api_key is missing.
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("aday_id", "2");
		// The one-element array lets the anonymous callback store a result that the test thread
		// then reads.
		final JsonElement[] answer = new JsonElement[1];
		MSService.on().getVideos(map, new CustomCallback<JsonElement>() {
			@Override
			public void success(JsonElement result, Response response) {
			}

			@Override
			public void failure(RetrofitError error, JsonElement json) {
				answer[0] = json;
			}
		});
		StandIn.await(() -> answer[0] != null);
		assertEquals("401", answer[0].getAsJsonObject().get("code").getAsString());
		assertEquals("api_key eksik", answer[0].getAsJsonObject().get("message").getAsString());
	}

	@Test
	public void anErrorPageThatIsNotJsonIsReportedAsAFailure() {
		String url = "http://localhost/getVideos";
		// RetrofitError.httpError builds a 500 error with an HTML body without any network call.
		RetrofitError error = RetrofitError.httpError(url, new Response(url, 500, "Server Error", Collections.<Header>emptyList(),
				new TypedByteArray("text/html", "<html><body>Hata</body></html>".getBytes())), null, null);
		final Object[] answer = new Object[2];
		new CustomCallback<JsonElement>() {
			@Override
			public void success(JsonElement result, Response response) {
			}

			@Override
			public void failure(RetrofitError error, JsonElement json) {
				answer[0] = error;
				answer[1] = json;
			}
		}.failure(error);
		assertSame(error, answer[0]);
		assertNull(answer[1]);
	}
}
