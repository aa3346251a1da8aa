/*
 * Response type for app-token requests, with every field inherited from OAuthTokenResponse.
 */
package com.solranex.uprnetworking.oauth.apptoken;

import androidx.annotation.Keep;

import com.solranex.uprnetworking.oauth.common.OAuthTokenResponse;

@Keep
public class GetUnRegisteredOAuthTokenResponse extends OAuthTokenResponse {

}
