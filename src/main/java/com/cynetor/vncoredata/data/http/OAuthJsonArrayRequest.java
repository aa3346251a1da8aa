/*
 * A Volley request whose OAuth signing and headers come from OAuthJsonRequest and whose response
 * body is parsed as a JSONArray. Every constructor issues a GET and passes any given body string
 * through unchanged.
 */
package com.cynetor.vncoredata.data.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

public class OAuthJsonArrayRequest extends OAuthJsonRequest<JSONArray> {

    public OAuthJsonArrayRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, (String) null, listener, errorListener);
    }
    
    public OAuthJsonArrayRequest(String url, OAuth oauth, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, null, oauth, listener, errorListener);
    }
    
    public OAuthJsonArrayRequest(String url, String jsonRequest, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, jsonRequest, listener, errorListener);
    }
        
    public OAuthJsonArrayRequest(String url, String jsonRequest, OAuth oauth, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, jsonRequest, oauth, listener, errorListener);
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
    	
        try {
            // The body is decoded with the Content-Type charset, or UTF-8, then parsed. A bad
            // charset or malformed JSON becomes a ParseError response, which Volley hands to the
            // error listener.
            return Response.success(parseResponseJsonArray(response), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
