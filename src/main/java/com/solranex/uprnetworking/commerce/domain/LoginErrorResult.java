/*
 * Gson and Parceler model of a login error result whose only data is a message; the account counts
 * as locked only when that message exactly equals a fixed text.
 */
package com.solranex.uprnetworking.commerce.domain;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

@SuppressWarnings("unused")
@Parcel
public class LoginErrorResult extends GsonObject {
    private static final String ACCOUNT_LOCKED_MESSAGE = "Account locked";

    public static final String TAG = LoginErrorResult.class.getSimpleName();

    @SerializedName("message")
    String message;

    public String getMessage() {
        return message;
    }

    public boolean isAccountLocked() {
        return ACCOUNT_LOCKED_MESSAGE.equals(message);
    }
}
