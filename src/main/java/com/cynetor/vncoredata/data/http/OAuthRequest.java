/*
 * Base class for Volley requests that may be signed with an OAuth object and that pass parsed
 * results of type T to a success listener. Subclasses turn a NetworkResponse into T, usually
 * through the static helpers that decode the body as a string, JSON object or JSON array. When
 * Volley asks for headers, getHeaders signs with getMethodString, the URL and getParams. It then
 * adds agent, session and cache headers read from the Requests singleton, so Requests.initInstance
 * must have run before any request is sent.
 */
package com.cynetor.vncoredata.data.http;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class OAuthRequest<T> extends Request<T>
{
    /**
     * Optional signer; when null, no Authorization header is added.
     */
    protected OAuth                 m_OAuth                 = null;
    private final Response.Listener<T>  mListener;

    //-------------------------------------------------------------------------------

    public OAuthRequest( int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener )
    {
        this( method, url, null, listener, errorListener );
    }

    public OAuthRequest( int method, String url, OAuth oauth, Response.Listener<T> listener, Response.ErrorListener errorListener )
    {
        super( method, url, errorListener );

        m_OAuth     = oauth;
        mListener   = listener;
    }

    /**
     * Without a method argument Volley marks the request with method -1, which getMethodString
     * resolves to GET or POST depending on the body.
     */
    public OAuthRequest( String url, Response.Listener<T> listener, Response.ErrorListener errorListener )
    {
        this( url, null, listener, errorListener );
    }

    public OAuthRequest( String url, OAuth oauth, Response.Listener<T> listener, Response.ErrorListener errorListener )
    {
        super( url, errorListener );

        m_OAuth     = oauth;
        mListener   = listener;
    }

    //-----------------------------------------------------------------------------------------

    protected static JSONArray parseResponseJsonArray( NetworkResponse response )
        throws JSONException, UnsupportedEncodingException
    {
        final String data = parseResponseString( response );

        return( new JSONArray( data ) );
    }

    //-----------------------------------------------------------------------------------------


    protected static JSONObject parseResponseJsonObject( NetworkResponse response )
        throws JSONException, UnsupportedEncodingException
    {
        final String data = parseResponseString( response );

        return( new JSONObject( data ) );
    }

    //-----------------------------------------------------------------------------------------

    protected static String parseResponseString( NetworkResponse response )
        throws UnsupportedEncodingException
    {
        // Decodes the raw body bytes with the charset named in the Content-Type header, falling
        // back to Volley's default when none is given; the JSON helpers parse this string, so
        // malformed text surfaces as JSONException.
        return( new String( response.data, HttpHeaderParser.parseCharset( response.headers ) ) );
    }

    //-----------------------------------------------------------------------------------------

    @Override
    protected void deliverResponse( T response )
    {
        mListener.onResponse( response );
    }

    //-----------------------------------------------------------------------------------------
    // Request...

    @Override
    public Map<String, String> getHeaders()
        throws AuthFailureError
    {
        String authHdr = null;

        if( m_OAuth != null )
        {
            try
            {
                // The header is signed over the verb text, the full URL and the form parameters;
                // signing failures become AuthFailureError so Volley reports them to the error
                // listener instead of sending the request.
                authHdr = m_OAuth.getAuthorizationHeader( getMethodString(), getUrl(), null, getParams() );
            }
            catch( GeneralSecurityException err )
            {
                throw new AuthFailureError(  );
            }
        }

        // Copied into a new HashMap so the added entries never modify the map returned by the
        // superclass.
        Map<String,String> map = new HashMap<>( super.getHeaders() );

        if( authHdr != null )
            map.put( "Authorization", authHdr );

        map.put( "User-Agent", Requests.getInstance().getAgent() );
        map.put( "VNSession-Id", Requests.getInstance().getSessionId() );
        // Lets the HTTP cache serve entries up to this many seconds past expiry; with no override
        // or environment value this yields "max-stale=1800".
        map.put( "Cache-Control", String.format( "max-stale=%d", Requests.getInstance().getHttpRequestStaleInSecs() ) );

        return( map );
    }

    //--------------------------------------------------------------------------------------------

    protected String getMethodString()
    {
        String retVal = "GET";

        switch( getMethod() )
        {
            case Method.GET:
                retVal = "GET";
                break;
            case Method.POST:
                retVal = "POST";
                break;
            case Method.PUT:
                retVal = "PUT";
                break;
            case Method.DELETE:
                retVal = "DELETE";
                break;
            case Method.HEAD:
                retVal = "HEAD";
                break;
            case Method.OPTIONS:
                retVal = "OPTIONS";
                break;
            case Method.TRACE:
                retVal = "TRACE";
                break;
            case Method.PATCH:
                retVal = "PATCH";
                break;
            // Method -1 is Volley's legacy GET-or-POST marker: a non-null body makes it POST,
            // otherwise it stays GET, and an error while reading the body also leaves GET.
            case -1:
                try
                {
                    if( getBody() != null )
                        retVal = "POST";
                }
                catch( AuthFailureError err )
                {
                }
                break;
            default:
                // Any other method code is rejected rather than guessed, so signing never uses an
                // unknown verb.
                throw new IllegalStateException( "Unknown method type." );
        }

        return( retVal );
    }
}
