/*
 * Retrofit description of the token endpoints. Each one is a form-encoded POST whose result
 * arrives as an RxJava Observable of a Retrofit Response, so HTTP error statuses are delivered as
 * values rather than as errors.
 */
package com.solranex.uprnetworking.oauth.common;

import com.solranex.uprnetworking.oauth.apptoken.GetUnRegisteredOAuthTokenResponse;
import com.solranex.uprnetworking.oauth.registeredtoken.refreshtoken.GetRegisteredOAuthTokenWithRefreshTokenResponse;
import com.solranex.uprnetworking.oauth.registeredtoken.usertoken.UserRegisteredToken;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface OAuthApi {

    /**
     * Password grant; the email is sent both as the X-Guest-Email header and as the username
     * field.
     */
    @POST("oidc/connect/token")
    @FormUrlEncoded Observable<Response<UserRegisteredToken>>
    requestUserToken(
            @Header("X-Guest-Email") String userEmail,
            @Field("grant_type") String grantType,
            @Field("scope") String scopes,
            @Field("username") String userName,
            @Field("password") String password
    );

    @POST("oidc/connect/token")
    @FormUrlEncoded Observable<Response<GetRegisteredOAuthTokenWithRefreshTokenResponse>>
    requestRefreshToken(
            @Field("grant_type") String grantType,
            @Field("scope") String scopes,
            @Field("refresh_token") String refreshToken
    );

    /**
     * Client-credentials grant on a separate path, with the client ID and secret carried in the
     * form body.
     */
    @POST("auth/realms/3scale-sso/protocol/openid-connect/token")
    @FormUrlEncoded Observable<Response<GetUnRegisteredOAuthTokenResponse>>
    requestCredentialsToken(
            @Field("grant_type") String grantType,
            @Field("scope") String scopes,
            @Field("client_id") String appId,
            @Field("client_secret") String appSecret
    );

    /**
     * Client-credentials grant on the same path as the user calls, sending no client ID or secret
     * in the body.
     */
    @POST("oidc/connect/token")
    @FormUrlEncoded Observable<Response<GetUnRegisteredOAuthTokenResponse>>
    requestAppToken(
            @Field("grant_type") String grantType,
            @Field("scope") String scopes
    );
}
