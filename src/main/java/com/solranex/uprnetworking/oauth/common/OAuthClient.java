/*
 * Single shared wrapper around OAuthApi that fills in the fixed grant types and scopes for each
 * token call. The Retrofit service is built once in the constructor from OAuthRetrofitConfig, so
 * the gateway host read at that moment stays the base URL for the life of the instance. The
 * package-level methods only return the Observable and leave saving to their callers in
 * TokenStore. The password login saves the returned tokens itself and updates the auth state.
 */
package com.solranex.uprnetworking.oauth.common;

import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.oauth.AuthManager;
import com.solranex.uprnetworking.oauth.apptoken.GetUnRegisteredOAuthTokenResponse;
import com.solranex.uprnetworking.oauth.registeredtoken.refreshtoken.GetRegisteredOAuthTokenWithRefreshTokenResponse;
import com.solranex.uprnetworking.oauth.registeredtoken.usertoken.UserRegisteredToken;

import io.reactivex.Observable;

import retrofit2.Response;

public class OAuthClient {

    private static OAuthClient instance;
    private OAuthApi api;

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    public static synchronized OAuthClient getInstance() {
        if (null == instance) instance = new OAuthClient();
        return instance;
    }

    private OAuthClient() {
        api = new OAuthRetrofitConfig()
                .getRetrofitBuilder()
                .build()
                .create(OAuthApi.class);
    }

    Observable<Response<GetUnRegisteredOAuthTokenResponse>>
    requestClientCredentials(NetworkManager networkManager) {
        // The client ID and secret are read from the network delegate on each call, not cached.
        return api.requestCredentialsToken(
                "client_credentials",
                "default",
                networkManager.getNetworkDelegate().getClientId(),
                networkManager.getNetworkDelegate().getClientSecret()
        );
    }

    public Observable<Response<com.solranex.uprnetworking.oauth.registeredtoken.usertoken.UserRegisteredToken>>
    loginWithPassword(String email, String password) {
        // doOnNext runs the handler on each response before the subscriber sees it, so the store
        // and the auth state are already updated when the caller's onNext runs.
        return api
                .requestUserToken(
                        email,
                        "password",
                        "openid default offline_access",
                        email,
                        password
                )
                .doOnNext(OAuthClient::handleUserLogin);
    }

    Observable<Response<GetRegisteredOAuthTokenWithRefreshTokenResponse>>
    refreshUserToken(String refreshToken) {
        return api.requestRefreshToken(
                "refresh_token",
                "openid default offline_access",
                refreshToken
        );
    }

    Observable<Response<GetUnRegisteredOAuthTokenResponse>>
    requestUnregisteredToken() {
        return api.requestAppToken(
                "client_credentials",
                "default"
        );
    }

    //region Handlers
    private static void handleUserLogin(Response<UserRegisteredToken> response) throws Exception {
        // A failed status or an empty body leaves the stored tokens and the auth state untouched.
        if (response.isSuccessful() && response.body() != null) {
            if (TokenStore.saveTokensFromResponse(response.body())) {
                // state 0 marks a logged in user
                AuthManager.getInstance().setState(0);
            }
        }
    }
    //endregion
}
