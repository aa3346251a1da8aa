/*
 * Base for JSON requests. It holds optional OAuth credentials and opaque client data, and builds
 * the headers for every request. When OAuth is set, getHeaders hashes the body with SHA-1 and
 * signs the method name, URL and hash into an Authorization header. It then adds Accept,
 * User-Agent, session id and Cache-Control, taking their values from the Requests singleton.
 * Static helpers decode a response body using its Content-Type charset, defaulting to UTF-8, for
 * subclasses and Http to parse.
 */
package com.cynetor.vncoredata.data.http;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.cynetor.vncoredata.utils.CyneTorLog;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class OAuthJsonRequest<T> extends JsonRequest<T> {

	protected OAuth m_OAuth;
	protected Object m_ClientData;
	
	public OAuthJsonRequest(int method, String url, String body, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		this(method, url, body, null, listener, errorListener);
	}

	/**
	 * Only this constructor and the ones that delegate to it log the URL; the url-only
	 * constructors do not.
	 */
	public OAuthJsonRequest(int method, String url, String body, OAuth oauth, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(method, url, body, listener, errorListener);
		m_OAuth = oauth;
		
		CyneTorLog.d("OAuthJsonRequest", url);
	}
	
	public OAuthJsonRequest(String url, String body, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		this(url, body, null, listener, errorListener);
	}

	public OAuthJsonRequest(String url, String body, OAuth oauth, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(url, body, listener, errorListener);
		m_OAuth = oauth;
	}

    /**
     * Returns a JSONObject using the "charset" encoding from Content-Type header,
     * or UTF-8 if it doesn't exist.
     */
    public static JSONObject parseResponseJsonObject(NetworkResponse response) throws JSONException, UnsupportedEncodingException {
        return new JSONObject(parseResponseString(response));
    }

    /**
     * Returns a JSONArray using the "charset" encoding from Content-Type header,
     * or UTF-8 if it doesn't exist.
     */
    public static JSONArray parseResponseJsonArray(NetworkResponse response) throws JSONException, UnsupportedEncodingException {
        return new JSONArray(parseResponseString(response));
    }

    /**
     * response must be non-null. When Content-Type gives no charset, UTF-8 is used.
     */
    public static String parseResponseString(NetworkResponse response) throws UnsupportedEncodingException {
        String charset = HttpHeaderParser.parseCharset(response.headers, "UTF-8");
        return new String(response.data, charset);
	}
	
	public Object getClientData() {
		return m_ClientData;
	}
	
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
    	String h = null;
    	if (m_OAuth != null) {
    		try {
    			// A null body yields a null hash, which leaves out oauth_body_hash entirely.
    			byte [] body = getBody(); 
    	   		String body_hash = body != null ? OAuth.computeSHA1 (body) : null;
    	   		h = m_OAuth.getAuthorizationHeader (getMethodString(), getUrl(), body_hash, null);
    		} 
    		catch (UnsupportedEncodingException ex) {
    			// Encoding or crypto failures become AuthFailureError, so Volley reports the
    			// request as an auth failure instead of sending it unsigned.
    			throw new AuthFailureError();
    		}
    		catch (GeneralSecurityException ex) {
    			throw new AuthFailureError();
    		}
    	}
    	
    	// Copied into a HashMap so the additions below work even when the parent returns an
    	// immutable map.
    	Map<String, String> headers = new HashMap<String, String>(super.getHeaders());
    	if (h != null)
    		headers.put("Authorization", h);
    	headers.put("Accept", "*/*");
    	
    	headers.put("User-Agent", Requests.getInstance().getAgent());
    	
    	headers.put("VNSession-Id", Requests.getInstance().getSessionId());
    	
    	// Produces e.g. "max-stale=60" when the configured staleness is 60 seconds.
    	headers.put("Cache-Control", String.format ("max-stale=%d", Requests.getInstance().getHttpRequestStaleInSecs()));
    	
	    return headers;
    }

	protected String getMethodString() {
		// Maps Volley's method constant to the name used in the signature base string. GET, and
		// DEPRECATED_GET_OR_POST without a body, fall through to "GET", and any other value
		// throws.
		switch (getMethod()) {
		case Method.DELETE:
			return "DELETE";
	    case Method.HEAD:
	        return "HEAD";
	    case Method.OPTIONS:
	        return "OPTIONS";
	    case Method.TRACE:
	        return "TRACE";
	    case Method.PATCH:
	    	return "PATCH";
	    case Method.GET:
	    	break;
	    case Method.POST:
	    	return "POST";
	    case Method.PUT:
	    	return "PUT";
	    case  Method.DEPRECATED_GET_OR_POST:
	    	if (getBody() != null)
	    		return "POST";
	    	break;
    	default:
    		throw new IllegalStateException ("Unknown method type.");
    		
    	}
    	return "GET";
	}
	
	public OAuth getOAuth() {
		return m_OAuth;
	}
	
	public void setClientData(Object data) {
		m_ClientData = data;
	}
}
