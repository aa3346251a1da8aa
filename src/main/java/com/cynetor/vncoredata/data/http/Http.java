/*
 * Wraps Volley requests so that every outcome, success or failure, reaches the single success
 * listener as a result object rather than an error listener. JsonRequest decodes the body and
 * parses it as a JSONObject or JSONArray, chosen by its first character. It returns that together
 * with the status code, ETag and response headers in an ObjectQueryResponse. StatusRequest yields
 * only the status code, and StringRequest yields the decoded text in a StringQueryResponse. All
 * three extend OAuthJsonRequest, which signs the request and adds the common headers. Each passes
 * a null error listener because it overrides deliverError to call deliverResponse instead.
 */
package com.cynetor.vncoredata.data.http;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cynetor.vncoredata.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpStatus;
import org.json.JSONArray;
import org.json.JSONObject;

public class Http {

	/**
	 * Entries in m_Headers are merged over the base headers each time getHeaders runs, so they can
	 * be added or removed until Volley reads them. m_Param is opaque caller data that the listener
	 * can reach through getRequest().getParam().
	 */
	public static class JsonRequest extends OAuthJsonRequest<ObjectQueryResponse> {

		public Map<String, String> m_Headers = new HashMap<String, String>();
		public Object m_Param;
		
		public JsonRequest(int method, String url, String body, OAuth oauth,
				Response.Listener<ObjectQueryResponse> responseListener) {
			super(method, url, body, oauth, responseListener, null);
		}
		
		public JsonRequest(String url, OAuth oauth, Response.Listener<ObjectQueryResponse> responseListener)
		{
			this (url, null, oauth, responseListener);
		}
		
		public JsonRequest(String url, Response.Listener<ObjectQueryResponse> responseListener)
		{
			this (url, null, null, responseListener);
		}
		
		public JsonRequest(String url, String body, OAuth oauth, Response.Listener<ObjectQueryResponse> responseListener)
		{
			// A non-null body makes the request a POST and a null body a GET; for example, the
			// body "{}" gives POST.
			super (body != null ? Method.POST : Method.GET, url, body, oauth, responseListener, null);
		}
		
		public JsonRequest(String url, int method, OAuth oauth,
				Response.Listener<ObjectQueryResponse> responseListener)
		{
			super(method, url, null, oauth, responseListener, null);
		}

		public void addContentTag(String contentTag)
		{
			addHeader ("\"if-none-match\"", contentTag);
		}

		/**
		 * A null value removes the key, so passing null clears a header that was set earlier.
		 */
		public void addHeader (String key, String value)
		{
			if (value != null)
				m_Headers.put(key, value);
			else
				m_Headers.remove(key);
		}
		
		/**
		 * A failure builds the same result shape as a success, using the error's network response
		 * when there is one, and then attaches the error. Without a network response the code is
		 * -1 and no body is read.
		 */
		protected ObjectQueryResponse createObjectFromError(VolleyError error)
		{
			ObjectQueryResponse r = createObjectFromNetworkResponse(error != null ? error.networkResponse : null);
			r.m_Error = error;
			return r;
		}
		
		protected ObjectQueryResponse createObjectFromNetworkResponse(NetworkResponse networkResponse)
		{
			ObjectQueryResponse r = new ObjectQueryResponse();
			
			r.m_Request = this;
			// -1 marks that no network response exists.
			r.m_ResponseCode = networkResponse != null ? networkResponse.statusCode : -1;
			r.m_IsModified = networkResponse != null && ! networkResponse.notModified;

			// read the data from network
			try
			{
				// With a null networkResponse, parseResponseString throws when it reads
				// response.headers; the catch swallows that and m_String stays null.
				r.m_String = OAuthJsonRequest.parseResponseString(networkResponse);
			}
			catch (Exception ex)
			{
				// exception reading data
			}
			
			// Parsing happens only for 200, 201, 202 and 304. For a 404 with a body, m_String
			// keeps the raw text, m_Object and m_List stay null, and no headers or ETag are
			// copied.
			if (r.m_String != null && 
					(r.m_ResponseCode == HttpStatus.SC_OK ||
					 r.m_ResponseCode == HttpStatus.SC_CREATED ||
					 r.m_ResponseCode == HttpStatus.SC_ACCEPTED ||
					 r.m_ResponseCode == HttpStatus.SC_NOT_MODIFIED)) {
				r.m_String = r.m_String.trim();
				// The first character after trimming decides the type: "{" gives an object, "["
				// gives an array, and anything else gives neither. A parse failure leaves both
				// fields null.
				if (r.m_String.startsWith("{")) {
					try {
						r.m_Object = new JSONObject(r.m_String);
					}
					catch (Exception ex) {}
				}
				else
				if (r.m_String.startsWith("[")) {
					try {
						r.m_List = new JSONArray(r.m_String);
					}
					catch (Exception ex) {}
				}
				// The headers are stored only on this success path, so getResponseHeaderValue
				// returns null for other codes. m_ETag stays null when no "ETag" entry is present.
				if (networkResponse != null && networkResponse.headers != null) {
					r.responseHeaders = networkResponse.headers;
					String etag = networkResponse.headers.get("ETag");
					if (etag != null)
						r.m_ETag = etag;
				}
			}
			
			return r;
		}

		/**
		 * Errors go to the success listener, so callers must check getError() or the response code
		 * rather than rely on an error callback.
		 */
		@Override
		public void deliverError(VolleyError error) {
			deliverResponse(createObjectFromError(error));
		}
		
		@Override
		public Map<String, String> getHeaders() throws AuthFailureError {
			// Copies the base headers, which already carry Authorization, Accept and the others,
			// so that m_Headers entries override any of the same name.
			Map<String, String> headers = new HashMap<String, String>(super.getHeaders());
			
			if (! m_Headers.isEmpty())
				for (String key : m_Headers.keySet())
					headers.put(key, m_Headers.get(key));
			
			return headers;
		}
		
		public Object getParam() {
			return m_Param;
		}
		
		@Override
		protected Response<ObjectQueryResponse> parseNetworkResponse(NetworkResponse response) {
			// The result is always a success, even when the body could not be parsed. Callers
			// check getObject()/getList() for null.
			Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
			return Response.success (createObjectFromNetworkResponse (response), cacheEntry);
		}
		
		public void setParam(Object param) {
			m_Param = param;
		}

	}
	
	/**
	 * Filled only by JsonRequest. At most one of getObject and getList is non-null, because the
	 * first character selects a single branch.
	 */
	public static class ObjectQueryResponse {
		
		private String m_ETag;
		private Exception m_Error;
		private JSONArray m_List;
		private JSONObject m_Object;
		private JsonRequest m_Request;
		private int m_ResponseCode;
		private String m_String;
		private boolean m_IsModified;
		private Map<String, String> responseHeaders;

		public String getETag() {
			return m_ETag;
		}

		public Exception getError() {
			return m_Error;
		}

		public JSONArray getList() {
			return m_List;
		}

		public JSONObject getObject() {
			return m_Object;
		}
		
		public JsonRequest getRequest() {
			return m_Request;
		}

		public int getResponseCode() {
			return m_ResponseCode;
		}

		/**
		 * Returns null for an empty name, or when headers were not captured because the status was
		 * not 200, 201, 202 or 304.
		 */
		public String getResponseHeaderValue(String headerName) {
			if (Utils.Str.isEmpty(headerName)) { return null; }
			if (responseHeaders == null) { return null; }
			return responseHeaders.get(headerName);
		}
		
		public String getString() {
			return m_String;
		}
		
		public boolean isModified() {
			return m_IsModified;
		}

		public void setResponseCode (int responseCode)
		{
			m_ResponseCode = responseCode;
		}
		
	}

	/**
	 * Turns any outcome into an Integer status code and ignores the response body.
	 */
	public static class StatusRequest extends OAuthJsonRequest<Integer> {
		
		public StatusRequest(int method, String url, String body, OAuth oauth, Response.Listener<Integer> responseListener) {
			super(method, url, body, oauth, responseListener, null);
		}
		
		public StatusRequest(String url, String body, OAuth oauth, Response.Listener<Integer> responseListener)
		{
			// This constructor is always a POST, whether or not the body is null.
			super(Method.POST, url, body, oauth, responseListener, null);
		}
		
		@Override
		public void deliverError(VolleyError error) {
			// 1000 stands for "no status code received"
			deliverResponse(error.networkResponse != null ? error.networkResponse.statusCode : 1000);
		}
		
		@Override
		protected Response<Integer> parseNetworkResponse(NetworkResponse response) {
			Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
			return Response.success (Integer.valueOf (response.statusCode), cacheEntry);
		}
	}

	/**
	 * Created only by StringRequest. It holds the decoded text and status, plus the error when the
	 * request failed.
	 */
	public static class StringQueryResponse {
		private Exception m_Error;
		private StringRequest m_Request;
		private int m_ResponseCode;
		private String m_String;

		StringQueryResponse() {}
		
		StringQueryResponse(StringRequest req, NetworkResponse response) {
			m_Request = req;
			m_ResponseCode = response != null ? response.statusCode : -1;
			
			try {
				// The charset comes from Content-Type through the one-argument parseCharset, which
				// uses Volley's own default rather than the UTF-8 default passed in
				// parseResponseString. A decoding failure leaves m_String null.
				m_String = response != null ? new String(response.data, HttpHeaderParser.parseCharset(response.headers)) : null;
			} catch (Exception ex) {}
			
		}
		
		StringQueryResponse(StringRequest req, VolleyError error) {
			// The error path reuses the error's network response, so a failure with no response
			// gives code -1 and a null string.
			this (req, error != null ? error.networkResponse : null);
			m_Error = error;
		}

		public Exception getError() {
			return m_Error;
		}
		
		public StringRequest getRequest() {
			return m_Request;
		}
		
		public int getResponseCode() {
			return m_ResponseCode;
		}
		
		public String getString() {
			return m_String;
		}
	}

	public static class StringRequest extends OAuthJsonRequest<StringQueryResponse> {
		
		public StringRequest(String url, OAuth oauth, Response.Listener<StringQueryResponse> responseListener)
		{
			this (url, null, oauth, responseListener);
		}
		
		
		public StringRequest(String url, String body, OAuth oauth, Response.Listener<StringQueryResponse> responseListener)
		{
			// As in JsonRequest, a non-null body selects POST and a null body selects GET.
			super (body != null ? Method.POST : Method.GET, url, body, oauth, responseListener, null);
		}
		
		@Override
		public void deliverError(VolleyError error) {
			deliverResponse(new StringQueryResponse (this, error));
		}
		
		@Override
		protected Response<StringQueryResponse> parseNetworkResponse(NetworkResponse response) {
			Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
			return Response.success (new StringQueryResponse (this, response), cacheEntry);
		}
	}

}
