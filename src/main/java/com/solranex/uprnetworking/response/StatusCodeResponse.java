/*
 * Adds a statusCode read from the JSON body's "statusCode" key, separate from the HTTP status,
 * with checks against four codes. A missing key leaves 0, so every check fails. The codes are
 * mutable public statics, so reassigning one changes all checks.
 */
package com.solranex.uprnetworking.response;

import com.google.gson.annotations.SerializedName;

public class StatusCodeResponse extends SimpleApiResponse {
    public static int statusCode433 = 433;
    public static int statusCode436 = 436;
    public static int statusCode444 = 444;
    public static int statusCode445 = 445;

    public int getStatusCode() {
        return statusCode;
    }

    @SerializedName("statusCode")
    int statusCode;

    public boolean isStatusCode445() {
        return statusCode445 == getStatusCode();
    }

    public boolean isStatusCode444() {
        return statusCode444 == getStatusCode();
    }

    public boolean isStatusCode433() {
        return statusCode433 == getStatusCode();
    }

    public boolean isStatusCode436() {
        return statusCode436 == getStatusCode();
    }
}
