/*
 * Gson target kept from code shrinking by @Keep, with all of its fields inherited from
 * RegisteredToken.
 */
package com.solranex.uprnetworking.oauth.registeredtoken.refreshtoken;

import androidx.annotation.Keep;

import com.solranex.uprnetworking.oauth.registeredtoken.RegisteredToken;

@Keep
public class GetRegisteredOAuthTokenWithRefreshTokenResponse extends RegisteredToken
{
}
