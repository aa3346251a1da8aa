/*
 * Interceptor that sets the stored access token as the Authorization header on each request,
 * fetching a token first when none is stored. If that fetch fails, it returns a local 500 response
 * with a short JSON error body and never calls the network.
 */
package com.solranex.uprnetworking.oauth.accesstoken;

import com.solranex.uprnetworking.oauth.common.OAuthToken;
import com.solranex.uprnetworking.oauth.common.TokenStore;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TokenInterceptor implements Interceptor {
    private static AtomicReference<TokenInterceptor> instance = new AtomicReference<>();

    private TokenInterceptor() {
    }

    public static TokenInterceptor getInstance() {
        if (instance.get() == null) {
            instance.set(new TokenInterceptor());
        }
        return instance.get();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        // Clears whatever token is stored when hasAccessToken reports none, before the token is
        // read.
        if (!TokenStore.hasAccessToken()) {
            TokenStore.clearAccessToken();
        }

        OAuthToken token = TokenStore.getAccessToken();
        if (token == null) {
            // Refreshes with no previous token; on failure the chain is never called.
            if (!TokenStore.refreshAccessToken(null)) {
                return new Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_0)
                        .code(500)
                        .body(ResponseBody.create(MediaType.parse("application/json"), "{\t\"httpCode\": \"500\",\"httpMessage\": \"Invalid data\"}"))
                        .message("No Token available to make the call").build();
            } else {
                token = TokenStore.getAccessToken();
            }
        }

        // TokenAuthenticator later parses this header value as a type and a token separated by a
        // single space.
        builder.header("Authorization", token.toString());
        return chain.proceed(builder.build());
    }
}
