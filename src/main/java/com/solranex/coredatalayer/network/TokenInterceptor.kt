/*
 * Attaches the API key and the stored token to each request, fetching a token first if none is
 * stored. When no usable token can be obtained, it answers locally with a 401 instead of sending
 * the request.
 */
package com.solranex.coredatalayer.network

import com.solranex.coredatalayer.AppConfiguration
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenInterceptor(
        private val authRepository: AuthTokenRepository,
        private val configuration: AppConfiguration) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalBuilder: Request.Builder = chain.request().newBuilder()
        var token = authRepository.getStoredToken()
        // refreshToken(null) always clears and re-requests, because a null argument matches a
        // missing stored token.
        if (token == null){
            token = authRepository.refreshToken(null)
        }
        // An empty string counts as no token.
        if (token != null && token.isNotEmpty()) {
            originalBuilder.header("X-UNIWebService-ApiKey", configuration.clientName)
            originalBuilder.header("X-UNIWebService-Token", token)

            return chain.proceed(originalBuilder.build())
        }
        return authRepository.unauthorizedResponse(chain)
    }
}
