package com.cynetor.vncoredata.data.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request for retrieving a {@link JSONObject} response body at a given URL, allowing for an
 * optional {@link String} to be passed in as part of the request body.
 */
public class OAuthJsonObjectRequest extends OAuthJsonRequest<JSONObject> {

    /**
     * Creates a new request.
     * @param method the HTTP method to use
     * @param url URL to fetch the JSON at
     * @param jsonRequest A {@link String} to post with the request. Null is allowed and
     * indicates no parameters will be posted along with request.
     * @param oauth OAuth credentials used to sign the request, or null
     * @param listener Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     */
    public OAuthJsonObjectRequest(int method, String url, String jsonRequest, OAuth oauth, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, oauth, listener, errorListener);
    }
    
    /**
     * Without a body this sends GET; the constructors that take jsonRequest send POST, unlike
     * OAuthJsonArrayRequest.
     */
    public OAuthJsonObjectRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, (String) null, listener, errorListener);
    }
    
    public OAuthJsonObjectRequest(String url, OAuth oauth, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, null, oauth, listener, errorListener);
    }
    
    /**
     * No OAuth is passed, so the request goes without an Authorization header.
     */
    public OAuthJsonObjectRequest(String url, String jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, jsonRequest, listener, errorListener);
    }
        
    public OAuthJsonObjectRequest(String url, String jsonRequest, OAuth oauth, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, jsonRequest, oauth, listener, errorListener);
    }

    /**
     * A body that is not a JSON object, or has an unknown charset, goes to the error listener as a
     * ParseError, not to the listener.
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(parseResponseJsonObject(response), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

}
