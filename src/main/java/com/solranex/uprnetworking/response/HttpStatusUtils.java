/*
 * Success means non-null and integer division giving 2: 204 passes, 199 fails.
 */
package com.solranex.uprnetworking.response;

public class HttpStatusUtils {
    public static boolean isSuccess(final Integer httpStatusCode) {
        return httpStatusCode != null && httpStatusCode / 100 == 2;
    }
}
