/*
 * OkHttp interceptor that adds a Shared Access Signature Authorization header to every outgoing
 * request, using the key name and key from the properties map. intercept copies the request, adds
 * a fixed Atom content type and the header produced by createSasToken. createSasToken HMAC-SHA256
 * signs the lowercased, URL-encoded request URL joined with an expiry timestamp. A token is built
 * per request rather than cached.
 */
package com.solranex.analytics.network

import android.util.Base64
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.InvalidParameterException
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SasAuthInterceptor(private val propertiesMap: Map<String, String>) : Interceptor {

    /**
     * Returns the Base64 HMAC-SHA256 of data, with no line breaks, using the UTF-8 bytes of key as
     * the raw secret.
     */
    private fun hmacSha256(data: String, key: String): String {
        val sha256HMAC = Mac.getInstance("HmacSHA256")
        val secretKey: SecretKey = SecretKeySpec((key.toByteArray(charset("UTF-8"))), "HmacSHA256")
        sha256HMAC.init(secretKey)

        return Base64.encodeToString(sha256HMAC.doFinal((data.toByteArray(charset("UTF-8")))), Base64.NO_WRAP)
    }

    @Throws(UnsupportedEncodingException::class)
    private fun createSasToken(uri: String): String {
        val sasKeyName = propertiesMap[EVENT_HUB_KEY_NAME]
            ?: throw InvalidParameterException("EVENT_HUB_KEY_NAME not set")
        val encodedUri = URLEncoder.encode(uri, "utf-8").lowercase(Locale.getDefault())
        // Expiry is Unix seconds now plus 30 days; e.g. now = 1000000 s gives "3592000".
        val expiry = (System.currentTimeMillis() / 1000 + TOKEN_VALIDITY_SECONDS).toString()
        // The signed text is the encoded URI, a newline, then the expiry, and the same encoded URI
        // and expiry go into the token.
        val stringToSign = "$encodedUri\n$expiry"
        val sasKey = propertiesMap[EVENT_HUB_SAS_KEY]
            ?: throw InvalidParameterException("EVENT_HUB_SAS_KEY not set")
        // Base64 output may contain +, / and =, so the signature is URL-encoded before it is
        // placed in the token.
        val signature = URLEncoder.encode(hmacSha256(
            stringToSign,
            sasKey
        ), "utf-8")
        return String.format(
            "SharedAccessSignature sr=%s&sig=%s&se=%s&skn=%s",
            encodedUri,
            signature,
            expiry,
            sasKeyName
        )


    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()
        // The full request URL, query included, is the signed resource, so requests to different
        // URLs get different tokens.
        val url: String = chain.request().url().toString()
        builder.addHeader("Content-Type", "application/atom+xml;type=entry;charset=utf-8")
        // A missing key name or key throws InvalidParameterException here, before chain.proceed is
        // reached.
        builder.addHeader("Authorization", createSasToken(url))

        return chain.proceed(builder.build())
    }

    companion object {
        private const val EVENT_HUB_KEY_NAME = "EVENT_HUB_KEY_NAME"
        private const val EVENT_HUB_SAS_KEY = "EVENT_HUB_SAS_KEY"

        // 30 days
        private const val TOKEN_VALIDITY_SECONDS = 2592000L
    }

}
