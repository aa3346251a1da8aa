package com.solranex.uprnetworking.oauth.registeredtoken;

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

/**
 * Adds the signed-in user's registered token to every request, renewing it through the refresh
 * token first when none is stored for the current gateway host.
 */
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

        if (!TokenStore.hasRegisteredToken()) {
            TokenStore.clearRegisteredToken();
        }

        OAuthToken token = TokenStore.getRegisteredToken();
        if (token == null) {
            // Without a token the call is not sent; the caller gets a locally built 500.
            if (!TokenStore.refreshRegisteredToken(null)) {
                return new Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_0)
                        .code(500)
                        .body(ResponseBody.create(MediaType.parse("application/json"), "{\t\"httpCode\": \"500\",\"httpMessage\": \"Invalid data\"}"))
                        .message("No Token available to make the call").build();
            }
            token = TokenStore.getRegisteredToken();
        }

        builder.header("Authorization", token.toString());
        return chain.proceed(builder.build());
    }
}
