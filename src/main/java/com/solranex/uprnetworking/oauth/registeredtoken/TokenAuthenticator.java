/*
 * Handles 401 replies in OkHttp by refreshing the registered token and retrying the request with a
 * new Authorization header. The failed request's header is split into a token type and a token,
 * which are handed to TokenStore as the token to replace. After a successful refresh, the stored
 * token is read back. Returning null tells OkHttp not to retry, so the 401 reaches the caller.
 */
package com.solranex.uprnetworking.oauth.registeredtoken;

import com.solranex.uprnetworking.oauth.AuthManager;
import com.solranex.uprnetworking.oauth.common.OAuthToken;
import com.solranex.uprnetworking.oauth.common.TokenStore;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator
{
    private static AtomicReference<TokenAuthenticator> instance = new AtomicReference<>();

    private TokenAuthenticator() {}

    public static TokenAuthenticator getInstance()
    {
        if (instance.get() == null)
        {
            instance.set(new TokenAuthenticator());
        }
        return instance.get();
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException
    {
        // Acts only on a 401 while the AuthManager state is 0; any other code or state declines
        // the retry.
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED
                && AuthManager.getInstance().getState() == 0) {

            String authorizationHeader = response.request().header("Authorization");
            if (authorizationHeader == null || authorizationHeader.isEmpty()) {
                return null;
            }

            // Expects exactly "Type token", so "Bearer abc" gives two parts; a header with no
            // space or with extra spaces gives another count and is declined.
            String[] tokens = authorizationHeader.split(" ");
            if (tokens.length != 2) {
                return null;
            }

            OAuthToken previousToken = new OAuthToken();
            previousToken.setTokenType(tokens[0]);
            previousToken.setToken(tokens[1]);

            if (TokenStore.refreshRegisteredToken(previousToken))
            {
                // Sets the header on a copy of the failed request, replacing the old one, and uses
                // the stored token's toString as the whole header value.
                return response.request().newBuilder().header("Authorization",  TokenStore.getRegisteredToken().toString()).build();
            }
            else
            {
                return null;
            }
        } else {
            return null;
        }
    }
}
