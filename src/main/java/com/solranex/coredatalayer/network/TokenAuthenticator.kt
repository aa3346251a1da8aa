/*
 * Answers server 401s by asking AuthTokenRepository for a replacement token and retrying the same
 * request with it.
 */
package com.solranex.coredatalayer.network

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(private val authRepository: AuthTokenRepository)
    : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // Null when the request went out without a token; refreshToken(null) then always requests
        // a new one.
        val token = response.request().header("X-UNIWebService-Token")
        val newToken = authRepository.refreshToken(token)
        return if (newToken != null) {
            response.request().newBuilder()
                    .header(
                            "X-UNIWebService-Token",
                            newToken
                    )
                    .build()
        } else {
            // Returning null tells OkHttp to stop retrying and deliver the 401 to the caller.
            null
        }
    }
}
