/*
 * Gson model of the JSON body returned by the token endpoints, extended by the app-token response.
 * Every field, including expires_in, is kept as a raw string.
 */
package com.solranex.uprnetworking.oauth.common;

import com.google.gson.annotations.SerializedName;

import com.solranex.uprnetworking.response.ApiResponse;

public abstract class OAuthTokenResponse extends ApiResponse {

    @SerializedName("access_token")
    private String mAccessToken;

    @SerializedName("expires_in")
    private String mExpiresIn;

    @SerializedName("consented_on")
    private String mConsentedOn;

    @SerializedName("scope")
    private String mScope;

    @SerializedName("token_type")
    private String mTokenType;

    public String getmAccessToken() {
        return mAccessToken;
    }

    public String getmConsentedOn() {
        return mConsentedOn;
    }

    public String getmExpiresIn() {
        return mExpiresIn;
    }

    public String getmScope() {
        return mScope;
    }

    public String getmTokenType() {
        return mTokenType;
    }

    /**
     * True only when both the access token and its type are non-empty, the two parts needed to
     * build an OAuthToken.
     */
    public boolean tokensAvailable() {
        return mAccessToken != null && !mAccessToken.isEmpty()
                && mTokenType != null && !mTokenType.isEmpty();
    }
}
