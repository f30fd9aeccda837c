/*
 * A plain JUnit test, without Robolectric, of MSService.BasicHttp's GET and POST against the local
 * server's getVideos endpoint.
 */
package com.jalmetec.aday.service;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalmetec.aday.ServiceUtil;
import com.jalmetec.aday.StandIn;

import org.junit.Test;

import java.net.ServerSocket;

public class BasicHttpTest {

	@Test
	public void getAndPostSendTheirParametersAndReturnTheBody() throws Exception {
		String url = StandIn.start() + "/getVideos";
		MSService.BasicRequestParams params = new MSService.BasicRequestParams("aday_id", "2");
		params.add("api_key", "YOUR_API_KEY");
		// These are the same three parameters MainActivity sends, so the server accepts both
		// requests.
		params.add("x_hash", ServiceUtil.getInstance().getStandartServiceParameter());

		// GET and POST must both return the full two-row list; each is checked through one row.
		assertTrue(MSService.BasicHttp.GET(url, params).contains("\"baslik\":\"Tanitim filmi\""));
		assertTrue(MSService.BasicHttp.POST(url, params).contains("\"baslik\":\"Miting konusmasi\""));
		// Without parameters the server answers 401, and the error body is still returned instead
		// of null.
		assertTrue(MSService.BasicHttp.GET(url).contains("\"code\":\"401\""));
		assertTrue(MSService.BasicHttp.POST(url).contains("\"message\":\"api_key eksik\""));
	}

	@Test
	public void aFailedRequestDoesNotReturnTheLastBody() throws Exception {
		String url = StandIn.start() + "/getVideos";
		// Binding port 0 and then closing the socket leaves a local port with very likely no
		// listener, so the connection is refused.
		ServerSocket socket = new ServerSocket(0);
		String closed = "http://localhost:" + socket.getLocalPort() + "/getVideos";
		socket.close();

		assertTrue(MSService.BasicHttp.GET(url).contains("\"code\":\"401\""));
		// A refused connection must give null, not the body of the previous successful call.
		assertNull(MSService.BasicHttp.GET(closed));
	}
}
