/*
 * Holds the grant type, refresh token and refresh-token lifetime that Gson fills from the JSON
 * keys named in the annotations, on top of the fields inherited from OAuthTokenResponse.
 */
package com.solranex.uprnetworking.oauth.registeredtoken;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.oauth.common.OAuthTokenResponse;

public abstract class RegisteredToken extends OAuthTokenResponse
{

    @SerializedName(value = "grant_type")
    private String mGrantType;

    @SerializedName(value = "refresh_token")
    private String mRefreshToken;

    @SerializedName(value = "refresh_token_expires_in")
    private String mRefreshTokenExpiresIn;

    public String getmGrantType()
    {
        return mGrantType;
    }

    public String getmRefreshToken()
    {
        return mRefreshToken;
    }

    public String getmRefreshTokenExpiresIn()
    {
        return mRefreshTokenExpiresIn;
    }

    public boolean refreshTokenAvailable()
    {
        // An empty string counts as no refresh token, the same as null.
        return mRefreshToken != null && !mRefreshToken.isEmpty();
    }
}
