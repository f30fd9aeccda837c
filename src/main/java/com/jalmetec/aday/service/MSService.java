/*
 * Offers two ways to reach the mobile backend. The first is a lazily built Retrofit Service whose
 * methods send GET queries, plus one form POST, and report back through CustomCallback. The second
 * is BasicHttp, a blocking Apache HttpClient helper that returns the response body as a string.
 * BasicRequestParams holds the ordered key/value pairs for BasicHttp. The Retrofit endpoint comes
 * from a system property when it is set, otherwise from the built-in base URL.
 */
package com.jalmetec.aday.service;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;

/**
 * The POST and GET Request Distributor
 * 
 * Retrofit Rest Adapter Client
 * 
 */
public class MSService {
	private static final String TAG = "RemoteService";
	/**
	 * Default endpoint, used only when the system property aday.service.url is not set when the
	 * service is first built.
	 */
	private static final String BASE_URL = "http://service-host.example/aday_tanitim/MobileService";
	/**
	 * Cached Service shared by all callers once on() has created it.
	 */
	private static Service _instanceOfService = null;

	/**
	 * Each method takes a callback instead of returning a value, so Retrofit runs the request
	 * asynchronously and delivers the JSON response or failure to that callback. Map entries
	 * become query parameters.
	 */
	public interface Service {

        /****************** Modules ******************/

		@GET("/getModules")
		void getModules(@QueryMap Map<String, Object> param, CustomCallback<JsonElement> callback);

        /******************* Events ******************/

        @GET("/getEvents")
        void getEvents(@QueryMap Map<String, Object> param, CustomCallback<JsonElement> jsonElementCustomCallback);

        @GET("/getEventDetails")
        void getEventDetails(@QueryMap Map<String, Object> param, CustomCallback<JsonElement> jsonElementCustomCallback);

        /******************* Autobiography *****************/

        @GET("/getAutobiography")
        void getAutobiography(@QueryMap Map<String, Object> param, CustomCallback<JsonElement> jsonElementCustomCallback);

        /***************** Projects ************************/

        @GET("/getProjects")
        void getProjects(@QueryMap Map<String, Object> param, CustomCallback<JsonElement> jsonElementCustomCallback);

        @GET("/getProjectDetails")
        void getProjectDetail(@QueryMap Map<String, Object> param, CustomCallback<JsonElement> jsonElementCustomCallback);

		// News & Notifications
		@GET("/getNewsAndNotifications")
		void getNewsAndNotifications(@QueryMap Map<String, Object> param, CustomCallback<JsonElement> callback);

		@GET("/getNewsAndNotificationsDetails")
		void getNewsAndNotificationsDetails(@QueryMap Map<String, Object> param, CustomCallback<JsonElement> callback);

        // Surveys
		@GET("/getSurveys")
		void getSurveys(@QueryMap Map<String, Object> param, CustomCallback<JsonElement> callback);

		@GET("/getSurveyDetails")
		void getSurveyDetails(@QueryMap Map<String, Object> param, CustomCallback<JsonElement> callback);

        /**
         * Unlike the other calls, this one sends its map as a form-encoded POST body rather than
         * as a query string.
         */
        @FormUrlEncoded
        @POST("/submitSurveyVote")
        void submitSurveyVote(@FieldMap Map<String, Object> param, CustomCallback<JsonElement> callback);

		// Videos
		@GET("/getVideos")
		void getVideos(@QueryMap Map<String, Object> param, CustomCallback<JsonElement> callback);

		@GET("/getMediaNews")
		void getMediaNews(@QueryMap Map<String, Object> param, CustomCallback<JsonElement> callback);

        @GET("/getMediaNewsDetails")
        void getMediaNewsDetails(@QueryMap Map<String, Object> param, CustomCallback<JsonElement> callback);

		@GET("/getPhotos")
		void getPhotos(@QueryMap Map<String, Object> param, CustomCallback<JsonElement> callback);

	}

	private MSService() {
		
	}
	
	/**
	 * Builds the Service on the first call and returns the same instance afterwards, so the
	 * endpoint property is read only once and later changes to it have no effect.
	 */
	public static Service on() {
		if (_instanceOfService == null) {
			_instanceOfService = setupHttpClient();
		}
		return _instanceOfService;
	}

	private static Service setupHttpClient() {

		// Logs request and response headers, and the interceptor adds nothing to outgoing
		// requests.
		RestAdapter restAdapter = new RestAdapter.Builder()
				.setEndpoint(System.getProperty("aday.service.url", BASE_URL))
				.setLogLevel(RestAdapter.LogLevel.HEADERS)
				.setRequestInterceptor(new BasicRequestInterceptor()).build();

		Service service = restAdapter.create(Service.class);
		return service;
	}

	private static class BasicRequestInterceptor implements RequestInterceptor {
		@Override
		public void intercept(RequestFacade request) {}
	}

	/**
	 * Basic Request Parameters Class
	 * 
	 */

	public static class BasicRequestParams {

		/**
		 * Ordered list of pairs; duplicate keys are kept in insertion order. Both constructors set
		 * it, so it is never null.
		 */
		private List<BasicNameValuePair> _params = null;

		public BasicRequestParams() {
			_params = new ArrayList<BasicNameValuePair>();
		}

		public BasicRequestParams(String key, String value) {
			_params = new ArrayList<BasicNameValuePair>();
			_params.add(new BasicNameValuePair(key, value));
		}

		public void add(String key, String value) {
			if (_params != null) {
				_params.add(new BasicNameValuePair(key, value));
			}
		}

		/**
		 * Returns the live list itself, so changes made through it show up in later requests that
		 * use these params.
		 */
		public List<BasicNameValuePair> all() {
			return _params;
		}

		/**
		 * An out-of-range position throws IndexOutOfBoundsException from the list.
		 */
		public BasicNameValuePair get(int position) {
			return _params.get(position);
		}
	}

	public static class BasicHttp {

		private enum Method {
			GET, POST
		}

		/**
		 * Sends one blocking request on the calling thread, with a new client each call. The
		 * response body is returned whatever the HTTP status, since the status is never checked.
		 * Encoding, protocol and I/O errors are printed and turn into a null return, while runtime
		 * exceptions propagate.
		 */
		private static String makeRequest(String url, Method method, BasicRequestParams params) {

			String response = null;
			try {

				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpResponse httpResponse = null;

				if (method.equals(Method.POST)) {

					HttpPost httpPost = new HttpPost(url);
					if (params != null) {
						// POST parameters go in a form-encoded request body.
						httpPost.setEntity(new UrlEncodedFormEntity(params.all()));
					}
					httpResponse = httpClient.execute(httpPost);

				} else if (method.equals(Method.GET)) {

					if (params != null) {
						String paramString = URLEncodedUtils.format(params.all(), "utf-8");
						url += "?" + paramString;
					}
					HttpGet httpGet = new HttpGet(url);
					httpResponse = httpClient.execute(httpGet);

				}

				response = EntityUtils.toString(httpResponse.getEntity());

			} catch (UnsupportedEncodingException e) {
				// writing exception to log
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				// writing exception to log
				e.printStackTrace();
			} catch (IOException e) {
				// writing exception to log
				e.printStackTrace();
			}
			return response;
		}

		public static String GET(String url, BasicRequestParams params) {
			return makeRequest(url, Method.GET, params);
		}

		/**
		 * Without params, no query string is added and the url is used exactly as given.
		 */
		public static String GET(String url) {
			return makeRequest(url, Method.GET, null);
		}

		public static String POST(String url, BasicRequestParams params) {
			return makeRequest(url, Method.POST, params);
		}

		/**
		 * Without params, the POST is sent with no body.
		 */
		public static String POST(String url) {
			return makeRequest(url, Method.POST, null);
		}
	}
}
