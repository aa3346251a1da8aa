/*
 * Handles 401 responses for OkHttp by refreshing the unregistered token and retrying the request
 * with it. The failing token is rebuilt from the request's Authorization header and handed to
 * TokenStore, which fetches a new one only while the failing token is still the stored one.
 * Returning null for any other status, a missing or malformed header, or a failed refresh lets
 * OkHttp deliver the original response.
 */
package com.solranex.uprnetworking.oauth.apptoken;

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

    public static TokenAuthenticator getInstance() {
        if (null == instance.get()) instance.set(new TokenAuthenticator());
        return instance.get();
    }

    private TokenAuthenticator() { }

    @Override public Request authenticate(Route route, Response response) throws IOException {
        if (response.code() == 401) {
            String authToken = response.request().header("Authorization");

            if (authToken != null && !authToken.isEmpty()) {
                // A header such as "Bearer abc" splits into exactly two parts; any other shape
                // skips the refresh.
                String tokenParts[] = authToken.split(" ");

                if (tokenParts.length == 2) {
                    OAuthToken token = new OAuthToken();
                    token.setTokenType(tokenParts[0]);
                    token.setToken(tokenParts[1]);

                    if (TokenStore.refreshUnregisteredToken(token)) {
                        // retry the request with the new token
                        return response.request().newBuilder()
                                .header("Authorization",
                                        TokenStore.getUnregisteredToken().toString())
                                .build();
                    }
                }
            }
        }

        return null;
    }
}
