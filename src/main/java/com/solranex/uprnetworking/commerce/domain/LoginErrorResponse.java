/*
 * Gson model of a login error reply, with a top-level message and a nested result used to detect a
 * locked account.
 */
package com.solranex.uprnetworking.commerce.domain;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.SimpleApiResponse;

public class LoginErrorResponse extends SimpleApiResponse {

    public static final String TAG = LoginErrorResponse.class.getSimpleName();

    @SerializedName("message")
    String message;

    @SerializedName("result")
    LoginErrorResult result;

    public boolean isAccountLocked() {
        return result != null && result.isAccountLocked();
    }
}
