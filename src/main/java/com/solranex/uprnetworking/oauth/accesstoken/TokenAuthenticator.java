/*
 * OkHttp authenticator that answers a 401 by refreshing the access token. It parses the failing
 * request's Authorization header as a type and a token, passes them to TokenStore for a refresh,
 * and retries the request with the refreshed token.
 */
package com.solranex.uprnetworking.oauth.accesstoken;

import com.solranex.uprnetworking.oauth.AuthManager;
import com.solranex.uprnetworking.oauth.common.OAuthToken;
import com.solranex.uprnetworking.oauth.common.TokenStore;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {
    private static AtomicReference<TokenAuthenticator> instance = new AtomicReference<>();

    private TokenAuthenticator() {
    }

    /**
     * Lazily creates the shared instance on the first call.
     */
    public static TokenAuthenticator getInstance() {
        if (instance.get() == null) {
            instance.set(new TokenAuthenticator());
        }
        return instance.get();
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // Acts only on a 401 that has a body, and only while AuthManager's state is 0; otherwise
        // it returns null.
        if (response.code() == 401 && response.body() != null && AuthManager.getInstance().getState() == 0) {
            String authHeader = response.request().header("Authorization");

            if (authHeader == null || authHeader.isEmpty()) {
                return null;
            }

            // Expects exactly two parts, e.g. "Bearer abc" splits into "Bearer" and "abc"; a
            // missing header or any other part count gives null.
            String[] headerAndToken = authHeader.split(" ");
            if (headerAndToken.length != 2) {
                return null;
            }

            OAuthToken token = new OAuthToken();
            token.setTokenType(headerAndToken[0]);
            token.setToken(headerAndToken[1]);

            // A null return tells OkHttp to stop retrying, so the caller receives the original
            // 401.
            if (!TokenStore.refreshAccessToken(token)) {
                return null;
            }

            //Creates new request
            return response.request()
                    .newBuilder()
                    .header("Authorization", TokenStore.getAccessToken().toString())
                    .build();
        }
        return null;

    }


}
