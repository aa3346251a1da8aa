/*
 * Builds OAuth 1.0 HMAC-SHA1 Authorization header values. getAuthorizationHeader collects the
 * oauth_ parameters, the caller's body hash, any extra parameters and the URL query pairs, and
 * sorts them. From them it forms the base string of method, normalized URL and parameter string.
 * computeSignature signs that string with a key made from the client secret and token secret, and
 * the result is written into the header. Realm, version, the shared escaper and the SecureRandom
 * used for nonces are static, while each instance holds one set of credentials.
 */
package com.cynetor.vncoredata.data.http;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.NameValuePair;

public class OAuth {

	/**
	 * Sorting orders pairs by name and then by value, which fixes the parameter order in the
	 * signature base string. Both name and value must be non-null for compareTo to succeed.
	 */
	public static class ParameterPair implements NameValuePair, Comparable<ParameterPair> {
		String m_Name;
		String m_Value;
	
		public ParameterPair(String name, String value)
		{
			m_Name = name;
			m_Value = value;
		}
		
		public int compareTo (ParameterPair other) {
			int result = m_Name.compareTo(((ParameterPair)other).getName());
			return result == 0 ? m_Value.compareTo(((ParameterPair)other).getValue()) : result;
		}
	
		public String getName() {
			return m_Name;
		}
		
		public String getValue() {
			return m_Value;
		}
	}

	public static class ParameterPairs extends ArrayList<ParameterPair>
	{
		private static final long serialVersionUID = 1L;

		public void add (String name, String value)
		{
			super.add(new ParameterPair(name, value));
		}

		/**
		 * Skips both null and empty values, so an empty nonce or version never produces a pair.
		 */
		public void addIfValueNotNull(String name, String value) {
			if (value != null && value.length() > 0)
				add (name, value);
		}
	}

	protected static String m_Realm = "";

	protected static String m_Version = "1.0";

	private static final PercentEncode ESCAPER = new PercentEncode("-_.~", false);

	/** The source of random numbers. */
	@SuppressLint("TrulyRandom")
	private static final SecureRandom RANDOM = new SecureRandom();
	
	/**
	 * Pairs are kept percent-encoded as they appear in the query. "a=1&b" gives (a,1) and (b,""),
	 * and "a=x=y" keeps only "x" as the value because the split is on every '='.
	 */
	public static void addUrlParameters (ParameterPairs params, String query) {
		
		if (query != null)
		{
			String [] encodedPairs = query.split("&");
			for (String encodedPair : encodedPairs) {
				String [] pair = encodedPair.split("=");
				String name = pair[0];
	            String value = pair.length > 1 ? pair[1] : "";
	            params.add (new ParameterPair (name, value));
			}
		}
	}
	
	/**
	 * A null value writes nothing. Each written entry ends with a comma, which
	 * getAuthorizationHeader trims off the last one.
	 */
	static private void appendParameter (StringBuilder headerBuilder, String name, String value)
	{
		if (value != null)
			headerBuilder.append(' ')
				.append(escape(name))
				.append("=\"")
				.append(escape(value))
				.append("\",");
	}
	
	/**
	 * Hashes the UTF-8 bytes and returns the digest Base64-encoded on one line.
	 */
	public static String computeSHA1(String body) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		return computeSHA1 (body.getBytes("UTF-8"));
	}

	public static String computeSHA1(byte [] data) throws NoSuchAlgorithmException, UnsupportedEncodingException {
	
		MessageDigest md = MessageDigest.getInstance("SHA-1");
		md.update(data, 0, data.length);
	
		return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
	}

	/**
	 * Same splitting as addUrlParameters, but names and values are URL-decoded, so "a%20b=c+d"
	 * gives ("a b", "c d").
	 */
	public static void decodeUrlParameters (ParameterPairs params, String query) throws UnsupportedEncodingException {
		
		if (query != null)
		{
			String [] encodedPairs = query.split("&");
			for (String encodedPair : encodedPairs) {
				String [] pair = encodedPair.split("=");
				String name = URLDecoder.decode(pair[0], "UTF-8");
	            String value = pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : "";
	            params.add (new ParameterPair (name, value));
			}
		}
		
	}

	public static String escape (String value)
	{
		return ESCAPER.encode (value);
	}

	protected String m_ClientKey;
	protected String m_ClientSecret;
	protected String m_Token;
	protected String m_TokenSecret;
	
	public OAuth () {
		m_ClientKey = null;
		m_ClientSecret = null;
		m_Token = null;
		m_TokenSecret = null;
	}
	
	public OAuth (String clientKey, String clientSecret)
	{
		m_ClientKey = clientKey;
		m_ClientSecret = clientSecret;
	}

	public OAuth (OAuth oauth, String token, String tokenSecret)
	{
		/* copies the client key and secret from an existing configuration
		 * and adds the token and token secret
		 */
		m_ClientKey = oauth != null ? oauth.getClientKey() : null;
		m_ClientSecret = oauth != null ? oauth.m_ClientSecret : null;
		m_Token = token;
		m_TokenSecret = tokenSecret;
	}

	public OAuth (String clientKey, String clientSecret, String token,
			String tokenSecret)
	{
		m_ClientKey = clientKey;
		m_ClientSecret = clientSecret;
		m_Token = token;
		m_TokenSecret = tokenSecret;
	}

	public String computeSignature(String data) throws GeneralSecurityException, UnsupportedEncodingException
	{
		return computeSignature (data.getBytes("UTF-8"));
	}

	/**
	 * The HMAC key is the escaped client secret, '&', then the escaped token secret, and a missing
	 * part stays empty. With only client secret "s" the key is "s&", and with only token secret
	 * "t" it is "&t".
	 */
	public String computeSignature(byte [] data) throws GeneralSecurityException, UnsupportedEncodingException
	{
		StringBuilder sb = new StringBuilder();
		if (m_ClientSecret != null)
			sb.append(ESCAPER.encode(m_ClientSecret, "UTF-8"));
		sb.append('&');
		if (m_TokenSecret != null)
			sb.append(ESCAPER.encode(m_TokenSecret, "UTF-8"));
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(sb.toString().getBytes("UTF-8"),
				"HmacSHA1"));
		return Base64.encodeToString(mac.doFinal(data), Base64.NO_WRAP);
	}

	public String getAuthorizationHeader(String requestMethod,
			String url, String body, Map<String, String> additionalParameters)
			throws GeneralSecurityException
	{
		// The nonce is a hex string from a random long, and the timestamp is Unix time in whole
		// seconds.
		String nonce = Long.toHexString(Math.abs(RANDOM.nextLong()));
		String timestamp = Long.toString(System.currentTimeMillis() / 1000);

		Uri uri = Uri.parse(url);
		
		ParameterPairs params = new ParameterPairs();
		params.addIfValueNotNull("oauth_consumer_key", escape (m_ClientKey));
		params.addIfValueNotNull("oauth_nonce", nonce);
		params.addIfValueNotNull("oauth_signature_method", getMethod());
		params.addIfValueNotNull("oauth_timestamp", timestamp);
		params.addIfValueNotNull("oauth_token", escape (m_Token));
		params.addIfValueNotNull("oauth_version", m_Version);
		// The body hash comes from the caller (OAuthJsonRequest passes a Base64 SHA-1). It is
		// escaped here and escaped once more as part of the base string.
		params.addIfValueNotNull("oauth_body_hash", escape (body));

		if (additionalParameters != null)
			for (Map.Entry<String, String> e : additionalParameters.entrySet())
				params.add (e.getKey(), e.getValue());

		// Query parameters join the signed set still encoded, as addUrlParameters keeps them.
		addUrlParameters (params, uri.getEncodedQuery());

		// Must sort before joining, since the signature covers this exact order.
		Collections.sort(params);
		
		StringBuilder builder = new StringBuilder();
		boolean first = true;
		for (ParameterPair parameter : params) {
			if (first) {
				first = false;
			} else {
				builder.append('&');
			}
			builder.append (parameter.getName());
			String value = parameter.getValue();
			// An empty value is written as the name followed by '='.
			if (value != null)
				builder.append('=').append(value);
		}
        
        String s = builder.toString();

        Uri.Builder b = new Uri.Builder();
        String scheme = uri.getScheme();
        b.scheme(scheme);
        b.encodedPath(uri.getEncodedPath());
        int port = uri.getPort();
        if ((port >= 0) && (!"http".equals(scheme) || (port != 80)) && (!"https".equals(scheme) || (port != 443))) {
        	b.encodedAuthority(uri.getHost() + ":" + port);
        } else {
        	b.authority(uri.getHost());
        }
        
        String formatted_request_url = b.build().toString();

        // Base string is METHOD&url&params, each part escaped once more, so '&' inside the
        // parameter string becomes "%26".
        String data = escape (requestMethod) + "&" + escape (formatted_request_url) + "&" + escape (s);
        
        // If UTF-8 encoding fails the signature stays empty, yet the header is still produced.
        String signature = "";
		try {
			signature = computeSignature(data);
		}
		catch (UnsupportedEncodingException ex) {}

        StringBuilder sb = new StringBuilder();
        sb.append("OAuth");
        // m_Realm is "" rather than null, so realm="" is always written, because only null values
        // are skipped.
        appendParameter(sb, "realm", m_Realm);
        appendParameter(sb, "oauth_body_hash", body);
        appendParameter(sb, "oauth_version", m_Version);
        appendParameter(sb, "oauth_consumer_key", getClientKey());
        appendParameter(sb, "oauth_token", getToken());
        appendParameter(sb, "oauth_timestamp", timestamp);
        appendParameter(sb, "oauth_nonce", nonce);
        appendParameter(sb, "oauth_signature_method", getMethod());
        appendParameter(sb, "oauth_signature", signature);
        
		// Drops the comma left by the last appendParameter.
		return sb.substring(0, sb.length() - 1);
	}

	public String getClientKey() {
		return m_ClientKey;
	}

	public String getMethod() {
		return "HMAC-SHA1";
	}

	public String getToken() {
		return m_Token;
	}
}
