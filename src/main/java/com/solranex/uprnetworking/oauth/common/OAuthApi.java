package com.solranex.uprnetworking.oauth.common;

import com.solranex.uprnetworking.oauth.apptoken.GetUnRegisteredOAuthTokenResponse;
import com.solranex.uprnetworking.oauth.registeredtoken.refreshtoken.GetRegisteredOAuthTokenWithRefreshTokenResponse;
import com.solranex.uprnetworking.oauth.registeredtoken.usertoken.UserRegisteredToken;

import io.reactivex.i;

import retrofit2.Response;
import retrofit2.http.c;
import retrofit2.http.o;

/**
 * Three calls share one token path and differ only in the grant fields they send. The credentials
 * call uses a separate path.
 */
public interface OAuthApi {

    /**
     * OAuthClient passes the email twice, as the X-Guest-Email value and as the username.
     */
    @o("oidc/connect/token")
    @retrofit2.http.e i<Response<UserRegisteredToken>>
    requestUserToken(
            @retrofit2.http.i("X-Guest-Email") String userEmail,
            @c("grant_type") String grantType,
            @c("scope") String scopes,
            @c("username") String userName,
            @c("password") String password
    );

    @o("oidc/connect/token")
    @retrofit2.http.e i<Response<GetRegisteredOAuthTokenWithRefreshTokenResponse>>
    requestRefreshToken(
            @c("grant_type") String grantType,
            @c("scope") String scopes,
            @c("refresh_token") String refreshToken
    );

    /**
     * Only this call sends the app's own client id and secret.
     */
    @o("auth/realms/3scale-sso/protocol/openid-connect/token")
    @retrofit2.http.e i<Response<GetUnRegisteredOAuthTokenResponse>>
    requestCredentialsToken(
            @c("grant_type") String grantType,
            @c("scope") String scopes,
            @c("client_id") String appId,
            @c("client_secret") String appSecret
    );

    @o("oidc/connect/token")
    @retrofit2.http.e i<Response<GetUnRegisteredOAuthTokenResponse>>
    requestAppToken(
            @c("grant_type") String grantType,
            @c("scope") String scopes
    );
}
